/*
 * Single shared Action1 that does nothing; one instance serves every fragment because it keeps no
 * state.
 */
package com.lemon.handzb.view.base;

import rx.functions.Action1;

final class IgnoreVoidAction implements Action1 {
    private static final IgnoreVoidAction INSTANCE = new IgnoreVoidAction();

    @Override
    public void call(Object o) {
        BaseFragment.ignore((Void) o);
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private IgnoreVoidAction() {
        // Do nothing.
    }
}
