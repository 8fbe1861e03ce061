/*
 * Shared stateless error callback that discards the Throwable through RewardPresenter.ignoreError;
 * checkPackage uses it so a failed package report stays silent.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ErrorIgnorer implements Action1 {
    private static final ErrorIgnorer instance = new ErrorIgnorer();

    private ErrorIgnorer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        RewardPresenter.ignoreError((Throwable) object);
    }
}
