/*
 * Func1 holding a path array plus page and size numbers, which it passes with each incoming string
 * to ApiClient.mapPath.
 */
package com.lemon.handzb.api;

import rx.functions.Func1;

final class SplitFunction implements Func1 {
    private final String[] path;
    private final int page;
    private final int size;

    private SplitFunction(String[] strArr, int i, int i2) {
        // The array is stored by reference, not copied, so later writes to it by the caller are
        // visible when call runs.
        this.path = strArr;
        this.page = i;
        this.size = i2;
    }

    public static Func1 create(String[] strArr, int i, int i2) {
        return new SplitFunction(strArr, i, i2);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapPath(this.path, this.page, this.size, (String) str);
    }
}
