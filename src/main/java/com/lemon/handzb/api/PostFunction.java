package com.lemon.handzb.api;

import rx.functions.Func1;

import java.util.Map;

final class PostFunction implements Func1 {
    private final String email;
    private final String id;
    private final Map showPwdSwitch;

    private PostFunction(String str, String str2, Map map) {
        this.email = str;
        this.id = str2;
        this.showPwdSwitch = map;
    }

    public static Func1 create(String str, String str2, Map map) {
        return new PostFunction(str, str2, map);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapPost(this.email, this.id, this.showPwdSwitch, (String) str);
    }
}
