/*
 * Func1 that captures a User-Agent, a URL and a parameter map, then forwards them with each
 * incoming string to ApiClient.mapPost.
 */
package com.lemon.handzb.api;

import rx.functions.Func1;

import java.util.Map;

final class PostFunction implements Func1 {
    private final String userAgent;
    private final String url;
    private final Map params;

    private PostFunction(String str, String str2, Map map) {
        this.userAgent = str;
        this.url = str2;
        // The map is kept by reference, so changes the caller makes before call runs are seen.
        this.params = map;
    }

    public static Func1 create(String str, String str2, Map map) {
        return new PostFunction(str, str2, map);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapPost(this.userAgent, this.url, this.params, (String) str);
    }
}
