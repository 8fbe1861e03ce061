/*
 * Success callback for refresh's reward data request: each ApiResponse goes to handleResult, which
 * calls the listener with "1" on success and throws otherwise.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.ApiResponse;

import rx.functions.Action1;

final class ResultReceiver implements Action1 {
    private final RewardPresenter presenter;

    private ResultReceiver(RewardPresenter rewardPresenter) {
        this.presenter = rewardPresenter;
    }

    public static Action1 create(RewardPresenter rewardPresenter) {
        return new ResultReceiver(rewardPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.handleResult((ApiResponse) object);
    }
}
