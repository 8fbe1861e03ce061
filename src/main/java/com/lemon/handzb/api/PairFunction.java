package com.lemon.handzb.api;

import d.c.f;

final class PairFunction implements f {
    private final String email;
    private final String id;

    private PairFunction(String str, String str2) {
        this.email = str;
        this.id = str2;
    }

    public static f create(String str, String str2) {
        return new PairFunction(str, str2);
    }

    @Override
    public Object a(Object str) {
        return ApiClient.mapPair(this.email, this.id, (String) str);
    }
}
