/*
 * Shared stateless Rx callback that casts each emitted value to BaseResponse and passes it to the
 * static DownloadPresenter.onNoData.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.BaseResponse;

import rx.functions.Action1;

final class KeyAction implements Action1 {

    private static final KeyAction instance = new KeyAction();

    private KeyAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object response) {
        DownloadPresenter.onNoData((BaseResponse) response);
    }
}
