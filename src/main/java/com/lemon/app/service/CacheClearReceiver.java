/*
 * Handles the broadcast that DownloadService registers it for. Whatever the intent, it relaunches
 * the app by the service's own package name, using the service's application context rather than
 * the context it receives.
 */
package com.lemon.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lemon.handzb.util2.SystemUtils;

class CacheClearReceiver extends BroadcastReceiver {

    final DownloadService service;

    CacheClearReceiver(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SystemUtils.launchApp(service.getApplicationContext(), service.getPackageName());
    }
}
