/*
 * Shared stateless Rx error callback that casts the Object to Throwable and passes it to
 * DownloadPresenter.ignoreError.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object e) {
        DownloadPresenter.ignoreError((Throwable) e);
    }
}
