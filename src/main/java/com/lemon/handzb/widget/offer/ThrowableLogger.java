/*
 * Stateless singleton action that casts each emitted value to Throwable and passes it to
 * EarnWebView.swallowCancel, fit for RxJava error handlers.
 */
package com.lemon.handzb.widget.offer;

import rx.functions.Action1;

final class ThrowableLogger implements Action1 {

    private static final ThrowableLogger instance = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        EarnWebView.swallowCancel((Throwable) throwable);
    }
}
