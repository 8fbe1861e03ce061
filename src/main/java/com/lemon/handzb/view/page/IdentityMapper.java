/*
 * Stateless shared Func1 that returns whatever MainTabFragment.checkEvent gives for each event;
 * one instance serves all callers.
 */
package com.lemon.handzb.view.page;

import rx.functions.Func1;

final class IdentityMapper implements Func1 {
    private static final IdentityMapper INSTANCE = new IdentityMapper();

    private IdentityMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object event) {
        return MainTabFragment.checkEvent(event);
    }
}
