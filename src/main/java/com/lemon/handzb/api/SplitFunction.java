package com.lemon.handzb.api;

import d.c.f;

final class SplitFunction implements f {
    private final String[] keys;
    private final int proxy;
    private final int adType;

    private SplitFunction(String[] strArr, int i, int i2) {
        this.keys = strArr;
        this.proxy = i;
        this.adType = i2;
    }

    public static f create(String[] strArr, int i, int i2) {
        return new SplitFunction(strArr, i, i2);
    }

    @Override
    public Object a(Object str) {
        return ApiClient.access$3900(this.keys, this.proxy, this.adType, (String) str);
    }
}
