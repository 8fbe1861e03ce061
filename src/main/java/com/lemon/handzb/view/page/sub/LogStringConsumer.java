package com.lemon.handzb.view.page.sub;

/**
 * A single shared instance logs each emitted String with the "addv_result:" prefix.
 */
final class LogStringConsumer implements d.c.b_2 {
    private static final LogStringConsumer instance = new LogStringConsumer();

    private LogStringConsumer() {
    }

    public static d.c.b_2 get() {
        return instance;
    }

    @Override
    public void a(Object obj) {
        ShareWebFragment.logMessage((String) obj);
    }
}
