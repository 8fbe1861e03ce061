package com.lemon.handzb.view.install;

import com.lemon.handzb.model2.BaseResponse;

import d.c.f;

/**
 * Stateless shared function that maps a response to its isSuccess value; a null response would
 * throw.
 */
final class ResultCheckFunction implements f<BaseResponse, Boolean> {
    private final static ResultCheckFunction instance = new ResultCheckFunction();

    private ResultCheckFunction() {

    }

    public static f<BaseResponse, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean a(BaseResponse baseResponse) {
        return InstallListFragment.isSuccess(baseResponse);
    }
}
