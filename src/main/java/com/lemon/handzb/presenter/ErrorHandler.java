/*
 * Error callback for loadData's status request: the Throwable goes to handleFailure, which reports
 * it, notifies completion and clears the loading flag so loadData can run again.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ErrorHandler implements Action1 {
    private final RewardPresenter presenter;

    private ErrorHandler(RewardPresenter rewardPresenter) {
        this.presenter = rewardPresenter;
    }

    public static Action1 create(RewardPresenter rewardPresenter) {
        return new ErrorHandler(rewardPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.handleFailure((Throwable) object);
    }
}
