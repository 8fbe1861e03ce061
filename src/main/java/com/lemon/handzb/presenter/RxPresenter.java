/*
 * Collects subscriptions in a lazily created CompositeSubscription and cancels them all together
 * through SubscriptionUtils on unsubscribe.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.http.SubscriptionUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxPresenter {
    private CompositeSubscription subscriptions;

    public void unsubscribe() {
        SubscriptionUtils.cancelSubscription(subscriptions);
    }

    public void addSubscription(Subscription subscription) {
        // The composite is created on the first add, so unsubscribe can run while it is still
        // null.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }
}
