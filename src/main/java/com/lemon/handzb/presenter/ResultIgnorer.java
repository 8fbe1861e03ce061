/*
 * Shared callback that discards each BaseResponse through RewardPresenter.ignore; checkPackage
 * subscribes with it, so the package report needs no result handling.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.BaseResponse;

import rx.functions.Action1;

final class ResultIgnorer implements Action1 {
    private static final ResultIgnorer instance = new ResultIgnorer();

    private ResultIgnorer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        RewardPresenter.ignore((BaseResponse) object);
    }
}
