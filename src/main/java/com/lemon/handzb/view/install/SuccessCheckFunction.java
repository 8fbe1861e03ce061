/*
 * Shared filter for the EventBus stream in ShotUploadFragment. It lets through only objects for
 * which isResponse is true, that is, TextHolder instances.
 */
package com.lemon.handzb.view.install;

import rx.functions.Func1;

final class SuccessCheckFunction implements Func1<Object, Boolean> {

    private static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    public static Func1<Object, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Object object) {
        return ShotUploadFragment.isResponse(object);
    }
}
