/*
 * Filter predicate for the checkPackage report stream. Each BaseResponse passes only when
 * InstallListFragment.isSuccess returns true, so failed results never reach RetryConsumer.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.model2.BaseResponse;

import rx.functions.Func1;

final class ResultCheckFunction implements Func1<BaseResponse, Boolean> {
    private final static ResultCheckFunction instance = new ResultCheckFunction();

    private ResultCheckFunction() {

    }

    public static Func1<BaseResponse, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(BaseResponse baseResponse) {
        return InstallListFragment.isSuccess(baseResponse);
    }
}
