package com.lemon.handzb.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lemon.hand.AppTestSupport;
import com.lemon.handzb.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The message-count poll: a new message on the server becomes a notification that opens the app. */
public class NoticePollerTest extends AppTestSupport {
    /**
     * Virtual time moves only when the test advances it, so the poll's period costs no real
     * waiting.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        // a helper made in a former test would post through that test's application
        Constructor<NotificationHelper> create = NotificationHelper.class.getDeclaredConstructor();
        create.setAccessible(true);
        Field instance = NotificationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The private constructor makes a fresh helper, which is stored in the static field (null
        // target) so that it binds to the current test's application.
        instance.set(null, create.newInstance());
        // Every request for the computation scheduler now returns the test clock, so timers on it
        // wait for advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // The poller is stopped before the hooks are reset, so its timer is unsubscribed and does
        // not run on into the next test.
        NoticePoller.getInstance().stop();
        RxJavaHooks.reset();
    }

    @Test
    public void aNewMessageIsNotifiedAndItsTapOpensTheApp() {
        // a new account gets the server's welcome message
        AppTestSupport.registerAndLogin("secret1");
        Context context = NotificationHelper.getInstance().context;
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        NoticePoller.getInstance().start();
        // Advancing the clock only fires the timer; the reply still arrives on other threads, so
        // real time is spent waiting for the notification.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        assertTrue(AppTestSupport.idleUntil(() -> notifications.size() == 1, 10000));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("欢迎加入，完成任务即可获得收益", shadowOf(notification).getContentTitle());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The pending intent's saved intent is sent as a broadcast; its receiver is expected to
        // cancel the notification and start the app.
        context.sendBroadcast(tap);
        assertTrue(AppTestSupport.idleUntil(() -> notifications.size() == 0, 5000));
        // The start is looked up on the application's shadow because it is made from the
        // application context, not from an activity.
        Intent launched = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launched.getComponent().getClassName());
    }
}
