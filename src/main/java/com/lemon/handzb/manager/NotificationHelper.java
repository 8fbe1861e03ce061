package com.lemon.handzb.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;

public class NotificationHelper {

    /**
     * Starts at 2561 and only grows as notifications without an explicit id are posted.
     */
    private static int                  notificationCounter = 2560 + 1;

    @SuppressWarnings ("StaticFieldLeak")
    private static NotificationHelper   instance            = new NotificationHelper();

    /**
     * Field initializers run before the constructor body, so context is already set when the
     * constructor builds the manager and registers the receiver.
     */
    Context                             context             = AppApplication.getInstance();
    private NotificationManagerCompat                          notificationManager;

    private NotificationHelper() {
        super();
        this.notificationManager = NotificationManagerCompat.from(context);
        // Registered on the application context; only broadcasts carrying the cancelNotifiAction
        // action reach NotificationDismissReceiver.
        final IntentFilter filter = new IntentFilter(StoragePaths.cancelNotifiAction);
        context.registerReceiver(new NotificationDismissReceiver(this), filter);
    }

    /**
     * Get a NotificationHelper instance.
     *
     * @return a single NotificationHelper
     */
    public static NotificationHelper getInstance() {
        return instance;
    }

    /**
     * Show a notification with a fixed text.
     *
     * @param text   text to be shown in notification
     * @param intent intent to be triggered when the notification is clicked
     * @return a notification id (increment starting from 2561)
     */
    public int showNotification(final String text, final Intent intent) {
        intent.putExtra("notification_id", notificationCounter);
        // The notification id is used as request code with FLAG_UPDATE_CURRENT, so equal intents
        // (same action, data and component; extras ignored) get one PendingIntent per
        // notification, each keeping its own extras.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                notificationCounter,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_hand_logo)
                .setDefaults(1)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(text)
                .setOngoing(false)
                .setTicker("")
                .setVibrate(new long[]{0, 1000, 1000, 1000})
                .setContentIntent(pendingIntent);
        notificationManager.notify(notificationCounter++, builder.build());
        return notificationCounter - 1;
    }

    /**
     * Show a notification with a customized text.
     *
     * @param title  title to be shown in notification
     * @param text   text to be shown in notification
     * @param intent intent to be triggered when the notification is clicked
     * @return notification id
     */
    public int showNotificationWithText(final String title, final String text, final Intent intent) {
        return showNotificationWithId(title, text, intent, -1);
    }

    /**
     * Show a notification with a customized id.
     *
     * @param title    title to be shown in notification
     * @param text     text to be shown in notification
     * @param intent   intent to be triggered when the notification is clicked
     * @param id       the notification id
     * @return notification id
     */
    public int showNotificationWithId(final String title,
                                      final String text,
                                      final Intent intent,
                                      final int id) {
        // An id of -1 selects the shared counter, so -1 can never be used as an explicit
        // notification id.
        intent.putExtra("notification_id", id == -1 ? notificationCounter + 1 : id);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                2,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_hand_logo)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(false)
                .setContentIntent(pendingIntent);
        notificationManager.notify(id == -1 ? ++notificationCounter : id, builder.build());
        return id == -1 ? notificationCounter : id;
    }

    public void cancelNotification(final int id) {
        notificationManager.cancel(id);
    }
}
