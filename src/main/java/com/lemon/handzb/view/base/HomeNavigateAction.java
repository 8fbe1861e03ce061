package com.lemon.handzb.view.base;

import d.c.b_2;

/**
 * Forwards each value to the fragment's onHomeClick, which ends in goBack(). One instance is made
 * per fragment.
 */
final class HomeNavigateAction implements b_2 {
    private final BaseFragment fragment;

    @Override
    public void a(Object o) {
        fragment.onHomeClick((Void) o);
    }

    public static b_2 of(BaseFragment ft) {
        return new HomeNavigateAction(ft);
    }

    private HomeNavigateAction(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
