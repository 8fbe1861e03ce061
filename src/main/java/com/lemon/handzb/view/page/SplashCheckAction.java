/*
 * Action1 that casts each emission from the update check to Integer and passes it to the owning
 * SplashFragment's onLoadResult. That method then chooses between the token check and exiting.
 */
package com.lemon.handzb.view.page;

import rx.functions.Action1;

final class SplashCheckAction implements Action1 {

    private final SplashFragment owner;

    private SplashCheckAction(final SplashFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final SplashFragment owner) {
        return new SplashCheckAction(owner);
    }

    @Override
    public void call(final Object o) {
        owner.onLoadResult((Integer) o);
    }
}
