/*
 * Error callback bound to a Subscriber captured at creation: each Throwable is cast and passed,
 * together with that subscriber, to the static PackageListPresenter.deliverError.
 */
package com.lemon.handzb.presenter;

import rx.Subscriber;
import rx.functions.Action1;

final class ThrowableConsumer implements Action1 {
    private final Subscriber subscriber;

    private ThrowableConsumer(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ThrowableConsumer(subscriber);
    }

    @Override
    public void call(Object object) {
        PackageListPresenter.deliverError(this.subscriber, (Throwable) object);
    }
}
