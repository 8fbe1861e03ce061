/*
 * Shared stateless Rx error callback that casts the Object to Throwable and passes it to the
 * static DownloadPresenter.handleError.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {

    private static final ThrowableAction instance = new ThrowableAction();

    private ThrowableAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object e) {
        DownloadPresenter.handleError((Throwable) e);
    }
}
