package com.lemon.handzb.view.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.app.service.DownloadService;
import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.widget.DownloadButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The app task from the task list: apply, download (the service run as the system would), the
 * install broadcast, the timed use of the app, the submit and the balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TaskFlowTest {
    private static final String PKG = "com.example.notes";
    private Application app;
    private ServiceController<DownloadService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.resetDevice();
        // the system's side of the download service: created, and its binder handed to bindService
        service = Robolectric.buildService(DownloadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        AppTestSupport.close();
    }

    @Test
    public void appliesDownloadsInstallsUsesAndSubmitsATask() throws Exception {
        MainActivity activity = openTaskList();

        // no Chinese SIM: the task is refused
        clickRow(AppTestSupport.awaitText(activity, "随手记"));
        assertEquals("请插入国内手机卡后再做任务", latestToast());

        DownloadButton button = startFirstStep(activity, "随手记", "下载安装并打开体验30秒");
        assertTrue(AppTestSupport.idleUntil(() -> "安装".equals(button.getText()), 15000));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(StoragePaths.downloadDir, "com.example.notesapk").length() > 100 * 1024);

        // installed: the app is opened and its use is timed, only while it is in front
        AppTestSupport.installLauncherApp(app, PKG);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请体验", button.getText());
        assertEquals(PKG, shadowOf(app).getNextStartedActivity().getPackage());
        useFor("com.example.other", 31);
        assertEquals("请体验", button.getText());
        useFor(PKG, 31);

        // submitted: the step is done, the reward is in the balance and in the task records
        assertTrue(AppTestSupport.idleUntil(() -> "已完成".equals(button.getText()), 15000));
        activity.onBackPressed();
        click(awaitExact(activity, "我的"));
        assertNotNull(AppTestSupport.awaitText(activity, "0.5元"));
        clickListItem(awaitExact(activity, "任务记录"));
        assertNotNull(AppTestSupport.awaitText(activity, "随手记 下载安装并打开体验30秒"));
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndTheTaskCanStartAgain() throws Exception {
        MainActivity activity = openTaskList();
        // the download folder cannot be written
        File dir = new File(StoragePaths.downloadDir);
        assertTrue(dir.delete() && dir.createNewFile());

        DownloadButton button = startFirstStep(activity, "天气通", "下载安装并打开体验30秒");
        assertTrue(AppTestSupport.idleUntil(() -> "天气通下载失败".equals(latestToast()), 15000));
        assertEquals("开始任务", button.getText());
    }

    /** A new account's task list: launched, past the splash, on the task tab. */
    private MainActivity openTaskList() {
        AppTestSupport.registerAndLogin("secret1");
        MainActivity activity = AppTestSupport.launch();
        AppTestSupport.idleUntil(() -> AppTestSupport.findText(activity, "以后再说") != null
                || exact(activity.getWindow().getDecorView(), "任务") != null, 15000);
        TextView later = AppTestSupport.findText(activity, "以后再说");
        if (later != null) {
            click(later);
        }
        click(awaitExact(activity, "任务"));
        return activity;
    }

    /** Applies for the task (with a Chinese SIM), taps its first step and hands the download to the service. */
    private DownloadButton startFirstStep(MainActivity activity, String name, String step) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        clickRow(AppTestSupport.awaitText(activity, name));
        assertNotNull(AppTestSupport.awaitText(activity, step));
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent[] start = new Intent[1];
        assertTrue(AppTestSupport.idleUntil(() -> (start[0] = startedDownload()) != null, 5000));
        service.withIntent(start[0]).startCommand(0, 1);
        return find(activity.getWindow().getDecorView(), DownloadButton.class);
    }

    /** The package comes to the front and stays there for the seconds given (on the looper's clock). */
    private void useFor(String packageName, int seconds) throws InterruptedException {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next startService intent that carries a download (bindService's intent has none). */
    private Intent startedDownload() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.hasExtra("url")) {
                return intent;
            }
        }
        return null;
    }

    /** The shown TextView whose whole text is this, waited for up to 10 s. */
    private static TextView awaitExact(MainActivity activity, String text) {
        TextView[] found = new TextView[1];
        AppTestSupport.idleUntil(() -> (found[0] = exact(activity.getWindow().getDecorView(), text)) != null, 10000);
        return found[0];
    }

    private static TextView exact(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their text in a view). */
    static String latestToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the ListView item that holds the view. */
    private static void clickListItem(View view) {
        assertNotNull(view);
        View row = view;
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row that holds the view. */
    private static void clickRow(View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
