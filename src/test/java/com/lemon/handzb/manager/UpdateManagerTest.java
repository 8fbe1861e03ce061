/*
 * Drives the start-up update check end to end: each test publishes a version through the test
 * server's update endpoint, launches the main activity and follows what the app does with it. The
 * UpdateService is built by hand and its binder registered for bindService, and its start intents
 * are handed to it explicitly, because Robolectric only records started services. The permission
 * singleton is cleared before each test and the published version is reset to code 0 after it, so
 * no test sees another's grants or update offer.
 */
package com.lemon.handzb.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lemon.app.rx.permission.PermissionActivity;
import com.lemon.app.rx.permission.PermissionManager;
import com.lemon.app.service.UpdateService;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.view.account.AccountBindFragment;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.widget.NumberProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;

/** The update check of the start page, against the version the stand-in publishes. */
public class UpdateManagerTest extends AppTestSupport {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the singleton keeps the first context it is given: a former test's would hold its grants
        Field instance = PermissionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static field makes the next PermissionManager lookup build a new instance
        // with this test's application instead of reusing a former test's.
        instance.set(null, null);
    }

    @After
    public void tearDown() throws IOException {
        AppTestSupport.close();
        // Code 0 is not newer than the installed build, so the next test's launch starts with no
        // update offered, as the last test here relies on.
        publish(0, "1.0");
    }

    /**
     * Opening and closing the stream is what sends the GET, and the body is ignored. The server
     * address comes from the hand.server system property, and every published version goes out
     * with force=0.
     */
    private static void publish(int verCode, String verName) throws IOException {
        new URL(System.getProperty("hand.server") + "/stub/update?verCode=" + verCode + "&verName=" + verName + "&force=0")
                .openStream().close();
    }

    /**
     * Launches the app and fails unless the update_found text directly followed by the version
     * name shows up, for example update_found + "9.9".
     */
    private MainActivity launchAndAwaitDialog(String verName) {
        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, app.getString(R.string.update_found) + verName));
        return activity;
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedToTheInstaller() throws Exception {
        publish(99, "9.9");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric hands the service's binder to the update dialog's connection
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                service.get().onBind(null));
        MainActivity activity = launchAndAwaitDialog("9.9");
        assertNotNull(AppTestSupport.findText(activity, "新版本 9.9"));
        assertNotNull(AppTestSupport.findText(activity, app.getString(R.string.update_delay)));

        AppTestSupport.findText(activity, app.getString(R.string.update_now)).performClick();
        assertNotNull(AppTestSupport.awaitText(activity, app.getString(R.string.downloading)));
        // The bar is taken from the latest dialog's window while the downloading dialog is
        // showing, so its progress can still be read after the download ends.
        NumberProgressBar bar = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberProgressBar.class);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // The tap only records the start intent; delivering it to startCommand here is what starts
        // the download in the service.
        service.withIntent(start).startCommand(0, 1);

        Intent[] install = new Intent[1];
        // The lambda writes the installer intent into the one-element array, and the download gets
        // up to 15 s.
        assertTrue(AppTestSupport.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null, 15000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        // The APK is named by the MD5 of the version name under the update directory, so each
        // test's own version gives a file of its own.
        assertEquals(new File(StoragePaths.updateDir + CryptoUtils.md5("9.9") + ".apk"), apk);
        // At least 100 KiB, that is 102400 bytes, shows that a body was downloaded and not just an
        // empty file created.
        assertTrue(apk.length() >= 100 * 1024);
        // progress is private, so it is read by reflection; 100 means the bar reached its end.
        Field progress = NumberProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100, progress.getInt(bar));
        // the start goes on: without an account, to the login page
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof AccountBindFragment, 10000));
    }

    @Test
    public void aDownloadSentToTheBackgroundEndsInANotificationThatInstalls() throws Exception {
        publish(97, "9.7");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                service.get().onBind(null));
        MainActivity activity = launchAndAwaitDialog("9.7");
        AppTestSupport.findText(activity, app.getString(R.string.update_now)).performClick();
        AppTestSupport.awaitText(activity, app.getString(R.string.download_background)).performClick();
        // The controller is unbound first, so the download runs in a service with no bound client,
        // as after the dialog is dismissed.
        service.unbind().withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);

        // The notification manager comes from the context NotificationHelper holds, so the test
        // reads the same manager the helper uses.
        Context context = NotificationHelper.getInstance().context;
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Exactly one notification must appear within 15 s.
        assertTrue(AppTestSupport.idleUntil(() -> notifications.size() == 1, 15000));
        Notification done = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(R.string.download_complete_tip), shadowOf(done).getContentTitle());
        assertEquals(app.getString(R.string.download_complete_tip), AppTestSupport.latestToastText());
        // On this path nothing opens the installer by itself; only the notification's intent does.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The notification's content intent is sent as a broadcast by hand, and the main looper is
        // idled so the receiver runs and starts the installer.
        app.sendBroadcast(shadowOf(done.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(new File(StoragePaths.updateDir + CryptoUtils.md5("9.7") + ".apk"),
                new File(install.getData().getPath()));
    }

    @Test
    public void aDeniedStoragePermissionPutsTheUpdateOff() throws Exception {
        publish(98, "9.8");
        MainActivity activity = launchAndAwaitDialog("9.8");
        AppTestSupport.findText(activity, app.getString(R.string.update_now)).performClick();

        // Without the storage grant, the tap opens PermissionActivity asking for
        // WRITE_EXTERNAL_STORAGE alone.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, ask.getStringArrayExtra("permissions"));
        PermissionActivity asker = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // The result is delivered directly, and a denied result must make the activity finish.
        asker.onRequestPermissionsResult(99, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(asker.isFinishing());

        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof AccountBindFragment, 10000));
        // No start intent means the download never began.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void anInterruptedPermissionRequestCountsAsDenied() throws Exception {
        publish(96, "9.6");
        MainActivity activity = launchAndAwaitDialog("9.6");
        AppTestSupport.findText(activity, app.getString(R.string.update_now)).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // Empty permission and result arrays, as when a request is interrupted, must lead to the
        // same outcome as a denial.
        Robolectric.buildActivity(PermissionActivity.class, ask).setup().get().onRequestPermissionsResult(99, new String[0], new int[0]);
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof AccountBindFragment, 10000));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutANewerVersionTheStartGoesOnWithoutADialog() throws Exception {
        // Code 0 is not newer than the installed build, so the launch goes straight on to the
        // login page and no dialog ever shows.
        publish(0, "0.9");
        MainActivity activity = AppTestSupport.launch();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof AccountBindFragment, 10000));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
