/*
 * Shared, stateless RxJava error callback for the crash report sent in handleError; each Throwable
 * goes to InstallListFragment.ignoreError, which does nothing, so a failed report is dropped
 * silently.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class EmptyErrorConsumer implements Action1<Throwable> {
    private final static EmptyErrorConsumer instance = new EmptyErrorConsumer();

    private EmptyErrorConsumer() {

    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        InstallListFragment.ignoreError(throwable);
    }
}
