/*
 * Rx callback bound to one SplashFragment: each emitted value is cast to Throwable and passed to
 * its onLoadError method.
 */
package com.lemon.handzb.view.page;

final class ErrorConsumer implements rx.functions.Action1 {
    private final SplashFragment fragment;

    private ErrorConsumer(SplashFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SplashFragment fragment) {
        return new ErrorConsumer(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onLoadError((Throwable) obj);
    }
}
