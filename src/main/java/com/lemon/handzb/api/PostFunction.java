package com.lemon.handzb.api;

import d.c.f;

import java.util.Map;

final class PostFunction implements f {
    private final String email;
    private final String id;
    private final Map showPwdSwitch;

    private PostFunction(String str, String str2, Map map) {
        this.email = str;
        this.id = str2;
        this.showPwdSwitch = map;
    }

    public static f create(String str, String str2, Map map) {
        return new PostFunction(str, str2, map);
    }

    @Override
    public Object a(Object str) {
        return ApiClient.access$3700(this.email, this.id, this.showPwdSwitch, (String) str);
    }
}
