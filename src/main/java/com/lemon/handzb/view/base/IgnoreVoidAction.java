package com.lemon.handzb.view.base;

import d.c.b_2;

/**
 * A shared stateless handler that discards each value. It is used to absorb clicks on root views.
 */
final class IgnoreVoidAction implements b_2 {
    private static final IgnoreVoidAction INSTANCE = new IgnoreVoidAction();

    @Override
    public void a(Object o) {
        BaseFragment.ignore((Void) o);
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    private IgnoreVoidAction() {
        // Do nothing.
    }
}
