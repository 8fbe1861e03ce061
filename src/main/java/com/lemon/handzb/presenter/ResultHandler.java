/*
 * Success callback for loadData: each filtered UserStatus goes to scheduleDelayedUpdate, which
 * waits 300 ms and then delivers it on the main thread through notifySuccess.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.UserStatus;

import rx.functions.Action1;

final class ResultHandler implements Action1 {
    private final RewardPresenter presenter;

    private ResultHandler(RewardPresenter rewardPresenter) {
        this.presenter = rewardPresenter;
    }

    public static Action1 create(RewardPresenter rewardPresenter) {
        return new ResultHandler(rewardPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.scheduleDelayedUpdate((UserStatus) object);
    }
}
