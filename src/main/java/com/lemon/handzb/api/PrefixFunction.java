package com.lemon.handzb.api;

import rx.functions.Func1;

final class PrefixFunction implements Func1 {
    private final String prefix;

    private PrefixFunction(String str) {
        this.prefix = str;
    }

    public static Func1 create(String str) {
        return new PrefixFunction(str);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapPrefixed(this.prefix, (String) str);
    }
}
