package com.lemon.handzb.view.base;

import d.c.b_2;

/**
 * Forwards each value to the fragment's onBackClick, which also ends in goBack(). One instance is
 * made per fragment.
 */
final class BackNavigateAction implements b_2 {
    private final BaseFragment fragment;

    @Override
    public void a(Object o) {
        fragment.onBackClick((Void) o);
    }

    public static b_2 of(BaseFragment ft) {
        return new BackNavigateAction(ft);
    }

    private BackNavigateAction(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
