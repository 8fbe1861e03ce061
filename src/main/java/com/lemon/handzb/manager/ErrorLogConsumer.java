/*
 * A stateless shared Action1 that casts each value to Throwable and passes it to
 * NoticePoller.ignoreError.
 */
package com.lemon.handzb.manager;

import rx.functions.Action1;

final class ErrorLogConsumer implements Action1 {
    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();


    private ErrorLogConsumer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object value) {
        NoticePoller.ignoreError((Throwable) value);
    }
}
