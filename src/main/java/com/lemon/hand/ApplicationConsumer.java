/*
 * Adapts one AppApplication instance to rx's OnSubscribe: each call hands the subscribing callback
 * to that instance's copyLauncherIcon, so the work runs once per subscription.
 */
package com.lemon.hand;

final class ApplicationConsumer implements rx.Observable.OnSubscribe {
    private final AppApplication application;

    private ApplicationConsumer(AppApplication application) {
        this.application = application;
    }

    public static rx.Observable.OnSubscribe of(AppApplication application) {
        return new ApplicationConsumer(application);
    }

    @Override
    public void call(Object callback) {
        // A callback that is not a rx.Subscriber throws ClassCastException.
        this.application.copyLauncherIcon((rx.Subscriber) callback);
    }
}
