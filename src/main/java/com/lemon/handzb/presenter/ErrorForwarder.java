/*
 * Passes an error from an inner stream on to a held Subscriber through RewardPresenter.emitError,
 * which calls its onError; fillRewardList uses it so that filtering failures reach the outer
 * observer.
 */
package com.lemon.handzb.presenter;

import rx.Subscriber;
import rx.functions.Action1;

final class ErrorForwarder implements Action1 {
    private final Subscriber subscriber;

    private ErrorForwarder(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ErrorForwarder(subscriber);
    }

    @Override
    public void call(Object object) {
        RewardPresenter.emitError(this.subscriber, (Throwable) object);
    }
}
