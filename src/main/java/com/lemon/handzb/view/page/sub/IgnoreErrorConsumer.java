/*
 * Shared, stateless Rx error callback that casts each Throwable and passes it to
 * ShareWebFragment.ignoreError, whose body is empty, so the error is dropped.
 */
package com.lemon.handzb.view.page.sub;

final class IgnoreErrorConsumer implements rx.functions.Action1 {
    private static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ShareWebFragment.ignoreError((Throwable) obj);
    }
}
