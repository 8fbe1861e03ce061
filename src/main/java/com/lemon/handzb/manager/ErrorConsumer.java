/*
 * A stateless shared Action1 that casts each value to Throwable and passes it to
 * NoticePoller.reportError.
 */
package com.lemon.handzb.manager;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();


    private ErrorConsumer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object value) {
        NoticePoller.reportError((Throwable) value);
    }
}
