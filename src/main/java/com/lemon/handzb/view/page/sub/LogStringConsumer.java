/*
 * Shared, stateless Rx callback that casts each emitted value to String and logs it through
 * ShareWebFragment.logMessage, which adds an "addv_result:" prefix.
 */
package com.lemon.handzb.view.page.sub;

final class LogStringConsumer implements rx.functions.Action1 {
    private static final LogStringConsumer instance = new LogStringConsumer();

    private LogStringConsumer() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ShareWebFragment.logMessage((String) obj);
    }
}
