/*
 * Func1 holding a code and a package name; each call passes both, with the incoming string, to
 * ApiClient.mapPair and returns what that produces.
 */
package com.lemon.handzb.api;

import rx.functions.Func1;

final class PairFunction implements Func1 {
    private final String code;
    private final String packageName;

    private PairFunction(String str, String str2) {
        this.code = str;
        this.packageName = str2;
    }

    public static Func1 create(String str, String str2) {
        return new PairFunction(str, str2);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapPair(this.code, this.packageName, (String) str);
    }
}
