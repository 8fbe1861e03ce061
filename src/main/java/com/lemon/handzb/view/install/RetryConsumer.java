/*
 * Success callback for the checkPackage report. It receives only the responses that
 * ResultCheckFunction lets through and calls onItemFailed on the fragment, which ignores the
 * response and refreshes the list.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.model2.BaseResponse;

import rx.functions.Action1;

final class RetryConsumer implements Action1<BaseResponse> {
    private final InstallListFragment fragment;

    private RetryConsumer(InstallListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse> create(InstallListFragment fragment) {
        return new RetryConsumer(fragment);
    }

    @Override
    public void call(BaseResponse baseResponse) {
        fragment.onItemFailed(baseResponse);
    }
}
