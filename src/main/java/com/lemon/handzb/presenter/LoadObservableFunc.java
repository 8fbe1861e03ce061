/*
 * Observable source created by loadObservable: on each subscription it runs fillRewardList with
 * the captured response and the new Subscriber, which filters the reward list, emits the updated
 * UserStatus when a list is present, and completes.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.ApiResponse;

import rx.Observable;
import rx.Subscriber;

final class LoadObservableFunc implements Observable.OnSubscribe {
    private final RewardPresenter presenter;
    private final ApiResponse response;

    private LoadObservableFunc(RewardPresenter rewardPresenter, ApiResponse apiResponse) {
        this.presenter = rewardPresenter;
        this.response = apiResponse;
    }

    public static Observable.OnSubscribe create(RewardPresenter rewardPresenter, ApiResponse apiResponse) {
        return new LoadObservableFunc(rewardPresenter, apiResponse);
    }

    @Override
    public void call(Object object) {
        this.presenter.fillRewardList(this.response, (Subscriber) object);
    }
}
