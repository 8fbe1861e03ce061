/*
 * Completion callback for an RxJava stream: when the source completes, it has the reward presenter
 * clear its loading flag and notify completion.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class CompleteAction implements Action0 {
    private final RewardPresenter presenter;

    private CompleteAction(RewardPresenter rewardPresenter) {
        this.presenter = rewardPresenter;
    }

    public static Action0 create(RewardPresenter rewardPresenter) {
        return new CompleteAction(rewardPresenter);
    }

    @Override
    public void call() {
        this.presenter.resetLoading();
    }
}
