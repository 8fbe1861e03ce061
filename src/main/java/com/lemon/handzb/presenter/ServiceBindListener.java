/*
 * Service connection for DownloadPresenter: once bound, it casts the binder to ServiceBinder and
 * registers a new ServiceCallback that reaches the presenter through this listener; disconnect
 * does nothing.
 */
package com.lemon.handzb.presenter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lemon.app.service.ServiceBinder;

class ServiceBindListener implements ServiceConnection {

    final DownloadPresenter presenter;

    ServiceBindListener(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((ServiceBinder) service).setListener(new ServiceCallback(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
