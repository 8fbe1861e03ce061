/*
 * Success callback that appends each emitted AppInfo3 to a held list through
 * RewardPresenter.addItem; fillRewardList uses it to collect the entries that pass the filter.
 */
package com.lemon.handzb.presenter;

import java.util.List;

import com.lemon.handzb.model2.AppInfo3;

import rx.functions.Action1;

final class ItemAdder implements Action1 {
    private final List list;

    private ItemAdder(List list) {
        this.list = list;
    }

    public static Action1 create(List list) {
        return new ItemAdder(list);
    }

    @Override
    public void call(Object object) {
        RewardPresenter.addItem(this.list, (AppInfo3) object);
    }
}
