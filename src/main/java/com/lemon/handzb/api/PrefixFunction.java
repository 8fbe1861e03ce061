package com.lemon.handzb.api;

import d.c.f;

final class PrefixFunction implements f {
    private final String prefix;

    private PrefixFunction(String str) {
        this.prefix = str;
    }

    public static f create(String str) {
        return new PrefixFunction(str);
    }

    @Override
    public Object a(Object str) {
        return ApiClient.mapPrefixed(this.prefix, (String) str);
    }
}
