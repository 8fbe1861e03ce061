/*
 * Shared stateless Action1 that casts each emitted error to Throwable and passes it to
 * SplashFragment.ignoreError, where it goes no further.
 */
package com.lemon.handzb.view.page;

import rx.functions.Action1;

final class SplashErrorAction implements Action1 {
    private static final SplashErrorAction INSTANCE = new SplashErrorAction();

    private SplashErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        SplashFragment.ignoreError((Throwable) o);
    }
}
