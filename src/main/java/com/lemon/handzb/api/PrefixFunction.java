/*
 * Func1 that pairs a stored fansId with each incoming string through ApiClient.mapPrefixed and
 * returns the result.
 */
package com.lemon.handzb.api;

import rx.functions.Func1;

final class PrefixFunction implements Func1 {
    private final String fansId;

    private PrefixFunction(String str) {
        this.fansId = str;
    }

    public static Func1 create(String str) {
        return new PrefixFunction(str);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapPrefixed(this.fansId, (String) str);
    }
}
