/*
 * Stateless singleton Func1 that maps each emitted value through ApiClient.stringOf, taking any
 * object without a cast.
 */
package com.lemon.handzb.api;

import rx.functions.Func1;

final class ResultMapper implements Func1 {

    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object str) {
        return ApiClient.stringOf(str);
    }
}
