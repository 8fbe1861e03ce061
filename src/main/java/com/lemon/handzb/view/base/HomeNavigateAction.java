/*
 * Adapts toolbar home-icon click events to BaseFragment.onHomeClick, holding one fragment so that
 * each subscription calls back into its own page.
 */
package com.lemon.handzb.view.base;

import rx.functions.Action1;

final class HomeNavigateAction implements Action1 {
    private final BaseFragment fragment;

    @Override
    public void call(Object o) {
        fragment.onHomeClick((Void) o);
    }

    public static Action1 of(BaseFragment ft) {
        return new HomeNavigateAction(ft);
    }

    private HomeNavigateAction(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
