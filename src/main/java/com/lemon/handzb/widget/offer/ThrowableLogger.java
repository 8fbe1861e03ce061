package com.lemon.handzb.widget.offer;

import d.c.b_2;

final class ThrowableLogger implements b_2 {

    private static final ThrowableLogger instance = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object throwable) {
        EarnWebView.swallowCancel((Throwable) throwable);
    }
}
