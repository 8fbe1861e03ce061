/*
 * Rx callback bound to one SplashFragment: each emitted value is cast to Long and passed to
 * navigate, so a value of another type throws ClassCastException.
 */
package com.lemon.handzb.view.page;

final class LongConsumer implements rx.functions.Action1 {
    private final SplashFragment fragment;

    private LongConsumer(SplashFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SplashFragment fragment) {
        return new LongConsumer(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.navigate((Long) obj);
    }
}
