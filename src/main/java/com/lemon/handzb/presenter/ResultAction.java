/*
 * Shared stateless Rx callback that passes each emitted value, uncast, to
 * DownloadPresenter.ignoreObject.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ResultAction implements Action1 {

    private static final ResultAction instance = new ResultAction();

    private ResultAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object e) {
        DownloadPresenter.ignoreObject(e);
    }
}
