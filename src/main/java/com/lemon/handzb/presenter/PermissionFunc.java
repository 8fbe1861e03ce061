/*
 * Shared filter predicate that lets a BaseResponse through only when isSuccess is true, through
 * RewardPresenter.resultOk; checkPackage applies it to the package report.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.BaseResponse;

import rx.functions.Func1;

final class PermissionFunc implements Func1 {
    private static final PermissionFunc instance = new PermissionFunc();

    private PermissionFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return RewardPresenter.resultOk((BaseResponse) object);
    }
}
