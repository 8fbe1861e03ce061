package com.lemon.handzb.http;

import d.ae;

public class SubscriptionUtils {
    public static void cancelSubscription(ae subscription){
        if(subscription!=null&&!subscription.b()){
            subscription.b_();
        }
    }
}
