package com.lemon.handzb.view.install;

import d.c.b_2;

/**
 * Drops the crash-report reply; the value is cast to String before it is ignored.
 */
final class EmptyStringConsumer implements b_2<Object> {
    private final static EmptyStringConsumer instance = new EmptyStringConsumer();

    private EmptyStringConsumer() {

    }

    public static b_2<Object> getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        InstallListFragment.ignoreMessage((String) o);
    }
}
