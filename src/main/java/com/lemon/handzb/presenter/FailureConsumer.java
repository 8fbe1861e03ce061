/*
 * Error callback for the withdraw request; WithdrawPresenter.onFailure wraps the Throwable's
 * message in a ServiceException, reports it and then notifies completion.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class FailureConsumer implements Action1 {
    private final WithdrawPresenter presenter;

    private FailureConsumer(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    public static Action1 create(WithdrawPresenter withdrawPresenter) {
        return new FailureConsumer(withdrawPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.onFailure((Throwable) object);
    }
}
