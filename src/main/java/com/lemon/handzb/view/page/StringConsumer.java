/*
 * Rx callback bound to one SplashFragment: each emitted value is cast to String and passed to
 * onTokenChecked, so a value of another type throws ClassCastException.
 */
package com.lemon.handzb.view.page;

final class StringConsumer implements rx.functions.Action1 {
    private final SplashFragment fragment;

    private StringConsumer(SplashFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SplashFragment fragment) {
        return new StringConsumer(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onTokenChecked((String) obj);
    }
}
