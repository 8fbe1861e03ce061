/*
 * Shared error handler for the log request in ShotUploadFragment.showUploadError. A failed send
 * ends in ignoreError instead of reaching RxJava's missing-onError path.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class ThrowableSink implements Action1<Throwable> {

    private static final ThrowableSink INSTANCE = new ThrowableSink();

    private ThrowableSink() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        ShotUploadFragment.ignoreError(throwable);
    }
}
