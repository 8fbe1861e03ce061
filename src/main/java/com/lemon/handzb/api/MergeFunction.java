package com.lemon.handzb.api;

import com.lemon.handzb.model2.MessageCountResponse;
import com.lemon.handzb.model2.UserInfo;

import d.c.g;

final class MergeFunction implements g {

    private static final MergeFunction INSTANCE = new MergeFunction();

    private MergeFunction() {
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object i, Object i2) {
        return ApiClient.access$3100((UserInfo) i, (MessageCountResponse) i2);
    }
}
