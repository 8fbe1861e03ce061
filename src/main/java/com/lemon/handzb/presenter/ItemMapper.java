/*
 * Filter predicate for reward entries: each AppInfo3 is judged by RewardPresenter.checkPackage,
 * where true keeps it, false drops it, and some packages get reported first.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.AppInfo3;

import rx.functions.Func1;

final class ItemMapper implements Func1 {
    private final RewardPresenter presenter;

    private ItemMapper(RewardPresenter rewardPresenter) {
        this.presenter = rewardPresenter;
    }

    public static Func1 create(RewardPresenter rewardPresenter) {
        return new ItemMapper(rewardPresenter);
    }

    @Override
    public Object call(Object object) {
        return this.presenter.checkPackage((AppInfo3) object);
    }
}
