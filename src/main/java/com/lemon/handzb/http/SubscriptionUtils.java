/*
 * Unsubscribes only a non-null subscription that is still subscribed; null is ignored.
 */
package com.lemon.handzb.http;

import rx.Subscription;

public class SubscriptionUtils {
    public static void cancelSubscription(Subscription subscription){
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
