package com.lemon.handzb.manager;

import com.lemon.handzb.model2.ApiResult;

import d.c.b_2;

final class ResultConsumer implements b_2 {
    private final NoticePoller owner;

    private ResultConsumer(final NoticePoller owner) {
        this.owner = owner;
    }

    public static b_2 create(final NoticePoller owner) {
        return new ResultConsumer(owner);
    }

    @Override
    public void a(final Object value) {
        // Values must be ApiResult; any other type throws ClassCastException before
        // onReceiveNotice runs.
        owner.onReceiveNotice((ApiResult) value);
    }
}
