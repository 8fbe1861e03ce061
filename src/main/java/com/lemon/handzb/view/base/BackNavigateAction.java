/*
 * Adapts titleView click events to BaseFragment.onBackClick; of() wraps one fragment so that each
 * subscription calls back into its own page.
 */
package com.lemon.handzb.view.base;

import rx.functions.Action1;

final class BackNavigateAction implements Action1 {
    private final BaseFragment fragment;

    @Override
    public void call(Object o) {
        fragment.onBackClick((Void) o);
    }

    public static Action1 of(BaseFragment ft) {
        return new BackNavigateAction(ft);
    }

    private BackNavigateAction(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
