/*
 * Connects to a bound download service and attaches a ServiceCallbackAdapter. Service events then
 * reach the UpdateManager dialog and the subscriber.
 */
package com.lemon.handzb.manager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lemon.app.service.ServiceBinder;

import rx.Subscriber;

class BoundServiceConnection implements ServiceConnection {
    final UpdateManager owner;
    final Subscriber callback;

    BoundServiceConnection(final UpdateManager owner, final Subscriber callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        final ServiceBinder binder = (ServiceBinder) service;
        // The binder must be a ServiceBinder, so this works only with a service that hands out
        // that local binder type.
        binder.setListener(new ServiceCallbackAdapter(this));
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {

    }
}
