/*
 * Stateless singleton Func2 that hands a UserInfo and a MessageCountResponse to
 * ApiClient.mergeMessageCount and returns its result. The casts throw ClassCastException if the
 * arguments arrive in another order or type.
 */
package com.lemon.handzb.api;

import com.lemon.handzb.model2.MessageCountResponse;
import com.lemon.handzb.model2.UserInfo;

import rx.functions.Func2;

final class MergeFunction implements Func2 {

    private static final MergeFunction INSTANCE = new MergeFunction();

    private MergeFunction() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object i, Object i2) {
        return ApiClient.mergeMessageCount((UserInfo) i, (MessageCountResponse) i2);
    }
}
