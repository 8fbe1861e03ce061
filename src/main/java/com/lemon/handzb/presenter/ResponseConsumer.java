/*
 * Success callback for the withdraw request: each CashBalance goes to handleWithdrawResult, which
 * reports the money on success or maps the error code to a ServiceException message.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.CashBalance;

import rx.functions.Action1;

final class ResponseConsumer implements Action1 {
    private final WithdrawPresenter presenter;

    private ResponseConsumer(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    public static Action1 create(WithdrawPresenter withdrawPresenter) {
        return new ResponseConsumer(withdrawPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.handleWithdrawResult((CashBalance) object);
    }
}
