package com.lemon.handzb.view.page.sub;

/**
 * A single shared instance discards each emitted error without any action.
 */
final class IgnoreErrorConsumer implements d.c.b_2 {
    private static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    public static d.c.b_2 get() {
        return instance;
    }

    @Override
    public void a(Object obj) {
        ShareWebFragment.ignoreError((Throwable) obj);
    }
}
