/*
 * Success callback for a login presenter stream that casts each emitted item to WaitTimeResponse
 * and passes it to the presenter's handleSendCodeResult.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.WaitTimeResponse;

import rx.functions.Action1;

final class OrderConsumer implements Action1 {
    private final LoginPresenter presenter;

    private OrderConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    public static Action1 create(LoginPresenter loginPresenter) {
        return new OrderConsumer(loginPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.handleSendCodeResult((WaitTimeResponse) object);
    }
}
