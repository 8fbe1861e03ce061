package com.lemon.handzb.manager;

import d.c.b_2;

final class ErrorLogConsumer implements b_2 {
    /**
     * Stateless, so a single shared instance; every value must be a Throwable.
     */
    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();


    private ErrorLogConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object value) {
        NoticePoller.ignoreError((Throwable) value);
    }
}
