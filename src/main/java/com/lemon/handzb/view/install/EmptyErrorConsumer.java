package com.lemon.handzb.view.install;

import d.c.b_2;

/**
 * Discards errors from sending the crash report; nothing is logged or shown.
 */
final class EmptyErrorConsumer implements b_2<Throwable> {
    private final static EmptyErrorConsumer instance = new EmptyErrorConsumer();

    private EmptyErrorConsumer() {

    }

    public static b_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void a(Throwable throwable) {
        InstallListFragment.ignoreError(throwable);
    }
}
