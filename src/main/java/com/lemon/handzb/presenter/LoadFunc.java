/*
 * flatMap function in loadData: each ApiResponse that passes the validity filter is replaced by
 * the observable from loadObservable, whose emissions continue down the chain instead.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.ApiResponse;

import rx.functions.Func1;

final class LoadFunc implements Func1 {
    private final RewardPresenter presenter;

    private LoadFunc(RewardPresenter rewardPresenter) {
        this.presenter = rewardPresenter;
    }

    public static Func1 create(RewardPresenter rewardPresenter) {
        return new LoadFunc(rewardPresenter);
    }

    @Override
    public Object call(Object object) {
        return this.presenter.loadObservable((ApiResponse) object);
    }
}
