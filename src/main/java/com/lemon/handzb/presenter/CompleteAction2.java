/*
 * Completion callback for the withdraw request: when the stream finishes without an error, it has
 * the withdraw presenter notify its callback that the request is complete.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class CompleteAction2 implements Action0 {
    private final WithdrawPresenter presenter;

    private CompleteAction2(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    public static Action0 create(WithdrawPresenter withdrawPresenter) {
        return new CompleteAction2(withdrawPresenter);
    }

    @Override
    public void call() {
        this.presenter.onComplete();
    }
}
