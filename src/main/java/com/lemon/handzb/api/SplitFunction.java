package com.lemon.handzb.api;

import rx.functions.Func1;

final class SplitFunction implements Func1 {
    private final String[] keys;
    private final int proxy;
    private final int adType;

    private SplitFunction(String[] strArr, int i, int i2) {
        this.keys = strArr;
        this.proxy = i;
        this.adType = i2;
    }

    public static Func1 create(String[] strArr, int i, int i2) {
        return new SplitFunction(strArr, i, i2);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapPath(this.keys, this.proxy, this.adType, (String) str);
    }
}
