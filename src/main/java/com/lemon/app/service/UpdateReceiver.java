/*
 * Broadcast receiver that UpdateService registers for its install and cancel actions.
 */
package com.lemon.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lemon.hand.StoragePaths;
import com.lemon.handzb.http.SubscriptionUtils;

class UpdateReceiver extends BroadcastReceiver {

    final UpdateService service;

    UpdateReceiver(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The install action comes from the install notification; any other action, here the
        // cancel one, stops the download and the service.
        if (intent.getAction().equals(StoragePaths.installApkAction)) {
            service.installApk();
        } else {
            SubscriptionUtils.cancelSubscription(service.subscription);
            service.stopSelf();
        }
    }
}
