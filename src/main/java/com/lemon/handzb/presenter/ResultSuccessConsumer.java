/*
 * Adapts LoginPresenter.handleLoginResult to an RxJava Action1 for subscribe calls. Each item is
 * cast to BaseResponse, so an item of another type throws ClassCastException.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.BaseResponse;

import rx.functions.Action1;

final class ResultSuccessConsumer implements Action1 {
    private final LoginPresenter presenter;

    private ResultSuccessConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenter presenter) {
        return new ResultSuccessConsumer(presenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.handleLoginResult((BaseResponse) response);
    }
}
