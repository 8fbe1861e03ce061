/*
 * Func1 capturing an email, an order string, a page number and a page size, which it passes with
 * each incoming string to ApiClient.mapRange.
 */
package com.lemon.handzb.api;

import rx.functions.Func1;

final class RangeFunction implements Func1 {
    private final String email;
    private final String order;
    private final int page;
    private final int pageSize;

    private RangeFunction(String str, String str2, int i, int i2) {
        this.email = str;
        this.order = str2;
        this.page = i;
        this.pageSize = i2;
    }

    public static Func1 create(String str, String str2, int i, int i2) {
        return new RangeFunction(str, str2, i, i2);
    }

    @Override
    public Object call(Object str) {
        // The input must be a String; anything else fails the cast.
        return ApiClient.mapRange(this.email, this.order, this.page, this.pageSize, (String) str);
    }
}
