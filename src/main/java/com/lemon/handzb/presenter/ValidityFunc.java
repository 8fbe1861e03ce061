/*
 * Shared filter predicate used by loadData: a response passes only when it is non-null and its
 * errcode is 0, as decided by RewardPresenter.isErrorFree.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.ApiResponse;

import rx.functions.Func1;

final class ValidityFunc implements Func1 {
    private static final ValidityFunc instance = new ValidityFunc();

    private ValidityFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return RewardPresenter.isErrorFree((ApiResponse) object);
    }
}
