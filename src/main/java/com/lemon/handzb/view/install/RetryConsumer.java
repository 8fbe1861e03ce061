package com.lemon.handzb.view.install;

import com.lemon.handzb.model2.BaseResponse;

import d.c.b_2;

/**
 * Forwards the check-package result to onItemFailed, which refreshes the list whatever the
 * response holds.
 */
final class RetryConsumer implements b_2<BaseResponse> {
    private final InstallListFragment fragment;

    private RetryConsumer(InstallListFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2<BaseResponse> create(InstallListFragment fragment) {
        return new RetryConsumer(fragment);
    }

    @Override
    public void a(BaseResponse baseResponse) {
        fragment.onItemFailed(baseResponse);
    }
}
