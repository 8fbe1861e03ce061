package com.lemon.handzb.api;

import d.c.f;

final class ResultMapper implements f {

    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object str) {
        return ApiClient.access$4000(str);
    }
}
