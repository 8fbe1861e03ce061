/*
 * Handles taps on notifications built by NotificationHelper. It brings the app to the front and
 * then cancels the tapped notification.
 */
package com.lemon.handzb.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lemon.handzb.util2.SystemUtils;

class NotificationDismissReceiver extends BroadcastReceiver {
    final NotificationHelper owner;

    NotificationDismissReceiver(final NotificationHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // If the intent has no notification_id extra, the id falls back to 0, and notification 0
        // is the one cancelled.
        final int extra = intent.getIntExtra("notification_id", 0);
        SystemUtils.launchApp(owner.context, owner.context.getPackageName());
        owner.cancelNotification(extra);
    }
}
