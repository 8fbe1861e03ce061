package com.lemon.handzb.manager;

import d.c.b_2;

final class ErrorConsumer implements b_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();


    private ErrorConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object value) {
        NoticePoller.reportError((Throwable) value);
    }
}
