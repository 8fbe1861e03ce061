/*
 * Shared OnSubscribe singleton: each call passes the subscribing callback to the static
 * AppApplication.setCacheDurations, holding no state of its own.
 */
package com.lemon.hand;

final class StaticConsumer implements rx.Observable.OnSubscribe {
    private static final StaticConsumer INSTANCE = new StaticConsumer();

    private StaticConsumer() {
    }

    public static rx.Observable.OnSubscribe instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object callback) {
        AppApplication.setCacheDurations((rx.Subscriber) callback);
    }
}
