/*
 * Error callback for refresh's reward data request: the Throwable goes to RewardPresenter.onError,
 * which forwards it to the result listener only when one is set.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ErrorReceiver implements Action1 {
    private final RewardPresenter presenter;

    private ErrorReceiver(RewardPresenter rewardPresenter) {
        this.presenter = rewardPresenter;
    }

    public static Action1 create(RewardPresenter rewardPresenter) {
        return new ErrorReceiver(rewardPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.onError((Throwable) object);
    }
}
