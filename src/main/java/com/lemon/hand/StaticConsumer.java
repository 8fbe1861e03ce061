package com.lemon.hand;

/**
 * This holds no state, so one shared instance serves every caller.
 */
final class StaticConsumer implements d.p {
    private static final StaticConsumer INSTANCE = new StaticConsumer();

    private StaticConsumer() {
    }

    public static d.p instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object callback) {
        // The cast fails with ClassCastException for any other type.
        AppApplication.setCacheDurations((d.ad) callback);
    }
}
