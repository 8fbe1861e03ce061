/*
 * Drives the share-task module end to end under Robolectric, against a local HTTP server from
 * AppTestSupport. setUp points the module's server properties at that server and gives each test a
 * fresh device id. Helpers call the module's entry points, idle the main looper until a reply or a
 * screen appears, and open the screens the module starts so tests can click through them by view
 * name. The tests cover the task list, task details, sharing, withdrawals, ranged APK downloads
 * and several failure paths.
 */
package com.dalrozo.vj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrozo.vj.activity.MyincomeActivity;
import com.dalrozo.vj.activity.QdiActivity;
import com.dalrozo.vj.activity.TaskCenterPageActivity;
import com.dalrozo.vj.activity.TaskInfoActivity;
import com.dalrozo.vj.activity.TiXianAActivity;
import com.dalrozo.vj.activity.TiXianPActivity;
import com.dalrozo.vj.activity.TiXianQActivity;
import com.dalrozo.vj.activity.WeiBoShareActivity;
import com.dalrozo.vj.config.WeiboConfig;
import com.dalrozo.vj.db.DownloadDbHelper;
import com.dalrozo.vj.download.DownloadUtil;
import com.dalrozo.vj.download.ThreadInfo;
import com.dalrozo.vj.f.RequestCallback;
import com.dalrozo.vj.f.ShareTaskEntry;
import com.dalrozo.vj.model.AccountItem;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.utils.DeviceInfo;
import com.dalrozo.vj.utils.DownloadHelper;
import com.dalrozo.vj.utils.DownloadListener2;
import com.dalrozo.vj.utils.DownloadService;
import com.dalrozo.vj.utils.Downloader;
import com.dalrozo.vj.utils.ResourceIds;
import com.lemon.hand.AppTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okio.Okio;

/** The share-task module against the server stand-in, one test per feature of the module. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VjModuleTest {
    private Application app;
    /**
     * Base URL of the server, kept so that serverBack can undo tests that repoint vj.server.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = AppTestSupport.startServer();
        // The module reads its server addresses from these system properties, so both plain and
        // share requests reach the local server.
        System.setProperty("vj.server", base);
        System.setProperty("vj.weibo.server", base);
        app = RuntimeEnvironment.getApplication();
        // Grants these permissions so the code under test may read phone state and write to
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Makes Robolectric report external storage as mounted to the code under test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // each test is its own member of the stand-in
        DeviceInfo.setConfig("vjtest" + System.nanoTime(), "");
    }

    @After
    public void serverBack() {
        // Restores the address after tests that point vj.server elsewhere, so a changed address
        // cannot leak into the next test.
        System.setProperty("vj.server", base);
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition must hold within 15000 ms of idling; otherwise the test fails with "timed
        // out".
        assertTrue("timed out", AppTestSupport.idleUntil(condition, 15000));
    }

    /** Calls the module's entry (a page of tasks, or the report of a share): the reply, or "code:msg". */
    private Object entry(boolean list, String a, String b) {
        // One-slot array, because the anonymous callback can only write through a captured final
        // reference; the wait ends as soon as either callback has stored something.
        final Object[] reply = new Object[1];
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onFail(String code, String msg) {
                // Failures are flattened to "code:msg" so that tests can match on the code prefix,
                // as the second-report check does with "2:".
                reply[0] = code + ":" + msg;
            }

            @Override
            public void onSuccess(JSONObject response) {
                reply[0] = response;
            }
        };
        // With list true, a and b are the page number and the page size; otherwise a is a task's
        // ad id and b is passed through to reportShare.
        if (list) {
            ShareTaskEntry.fetchTasks(app, a, b, callback);
        } else {
            ShareTaskEntry.reportShare(app, a, b, callback);
        }
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    private JSONObject page(String page, String size) {
        Object reply = entry(true, page, size);
        // The reply's text is the assertion message, so a failure shows its code and message.
        assertTrue(String.valueOf(reply), reply instanceof JSONObject);
        return (JSONObject) reply;
    }

    private static View view(Activity activity, String name) {
        // Finds views by resource name through ResourceIds instead of by R constants.
        return activity.findViewById(ResourceIds.getViewId(activity, name));
    }

    private QdiActivity openTaskList(int[] status) {
        // The status callback keeps the last value the module reports, which tests check after
        // opening and closing the list.
        ShareTaskEntry.openTaskList(app, s -> status[0] = s);
        QdiActivity list = Robolectric.buildActivity(QdiActivity.class).setup().get();
        AdapterView<?> listView = (AdapterView<?>) view(list, "listview");
        // More than two rows means at least one task has arrived besides the header and the
        // footer.
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 2);
        return list;
    }

    /** The next screen started (skipping others, such as the task list the entry opened). */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains the queue of started intents, dropping those for other screens, until one for
            // the wanted class appears; polling inside waitFor also covers screens that are
            // started later.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        // The matching intent is passed to the new activity so its extras reach the screen.
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Opens the first share task's detail page from the task list. */
    private TaskCenterPageActivity openShareTask(ShareContent[] share) {
        QdiActivity list = openTaskList(new int[1]);
        AdapterView<?> listView = (AdapterView<?>) view(list, "listview");
        int row = 0;
        // Skips the header and the download rows, which are not ShareContent.
        while (!(listView.getItemAtPosition(row) instanceof ShareContent)) {
            row++;
        }
        share[0] = (ShareContent) listView.getItemAtPosition(row);
        // The row position also serves as the row id; no row view is needed for the click.
        listView.performItemClick(null, row, row);
        return started(list, TaskCenterPageActivity.class);
    }

    @Test
    public void taskListLoadsAndPages() {
        JSONObject page1 = page("1", "5");
        JSONObject page2 = page("2", "5");
        assertEquals(5, page1.optJSONArray("data").length());
        // Page 1 reports a next page, and page 2 starts with a different ad, so the page argument
        // is honoured.
        assertEquals(1, page1.optInt("isNextPage"));
        assertFalse(page1.optJSONArray("data").optJSONObject(0).optString("ad")
                .equals(page2.optJSONArray("data").optJSONObject(0).optString("ad")));

        int[] status = {0};
        QdiActivity list = openTaskList(status);
        // Opening the list reports 3 to the status callback; after the screen closes, 2 is
        // expected.
        assertEquals(3, status[0]);
        assertEquals("免费获取收益", ((TextView) view(list, "title")).getText().toString());
        // header + 3 download tasks + 12 share tasks + footer
        assertEquals(17, ((AdapterView<?>) view(list, "listview")).getAdapter().getCount());
        // After this back, submit, back sequence, the screen must be finishing and the callback
        // must hold 2.
        view(list, "back").performClick();
        view(list, "submit").performClick();
        view(list, "back").performClick();
        assertTrue(list.isFinishing());
        assertEquals(2, status[0]);
    }

    @Test
    public void taskOpensWithItsReward() {
        ShareContent[] share = new ShareContent[1];
        TaskCenterPageActivity page = openShareTask(share);
        assertEquals("任务详情", ((TextView) view(page, "title")).getText().toString());
        assertEquals(share[0].getTitle(), ((TextView) view(page, "taski_title")).getText().toString());
        // Locale.US fixes the decimal point: a reward of "0.5" must show as "0.50" on the detail
        // page, while the info page shows the raw string.
        assertEquals(String.format(java.util.Locale.US, "%.2f", Double.parseDouble(share[0].getShareReward())),
                ((TextView) view(page, "taski_reveune")).getText().toString());
        assertEquals("元/次", ((TextView) view(page, "taski_reward_unit")).getText().toString());

        view(page, "linear_read").performClick();
        TaskInfoActivity info = started(page, TaskInfoActivity.class);
        assertEquals("任务页面", ((TextView) view(info, "title")).getText().toString());
        assertEquals(share[0].getShareReward(), ((TextView) view(info, "share_reveune")).getText().toString());
        assertEquals("立即转发", ((TextView) view(info, "share")).getText().toString());
    }

    @Test
    public void shareReachesItsReport() {
        TaskCenterPageActivity page = openShareTask(new ShareContent[1]);
        view(page, "linear_share").performClick();
        // Tapping share must reveal the bottom panel that holds the share targets.
        assertEquals(View.VISIBLE, view(page, "bottom").getVisibility());
        view(page, "sinaweibo").performClick();
        WeiBoShareActivity weibo = started(page, WeiBoShareActivity.class);
        ShareContent shared = (ShareContent) weibo.getIntent().getSerializableExtra("data");
        // The shared content must carry a short link served by the local server under /s/.
        assertTrue(shared.getShortUrl(), shared.getShortUrl().startsWith(base + "/s/"));

        view(weibo, "weibo_send").performClick();
        WebView auth = (WebView) view(weibo, "weibo_auth");
        assertEquals(View.VISIBLE, auth.getVisibility());
        // Handing the redirect URI with a code to the page's WebViewClient completes authorisation
        // without a browser; nanoTime makes each code distinct.
        shadowOf(auth).getWebViewClient().shouldOverrideUrlLoading(auth, WeiboConfig.redirectUri + "?code=c" + System.nanoTime());
        waitFor(weibo::isFinishing);
        // 5000 is the result code the share screen must set on success.
        assertEquals(5000, shadowOf(weibo).getResultCode());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // the report was counted: a second report of the same task is refused
        assertTrue(String.valueOf(entry(false, shared.getAd(), "5")).startsWith("2:"));
    }

    /**
     * Opens a withdraw screen from the income page; each (field, toast, value) triple is an empty field refused
     * with its toast, then filled. Then the dearest option is refused and the cheapest submitted.
     */
    private static Activity withdraw(MyincomeActivity income, String row, Class<? extends Activity> screen,
            String... fields) {
        view(income, row).performClick();
        Activity activity = started(income, screen);
        AdapterView<?> options = (AdapterView<?>) view(activity, "recyclerview");
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() > 0);
        int cheap = 0;
        int dear = 0;
        for (int i = 1; i < options.getAdapter().getCount(); i++) {
            // Both indexes start at 0 and the scan runs from 1, finding the first lowest and the
            // first highest amount; with a single option both stay 0.
            cheap = amount(options, i) < amount(options, cheap) ? i : cheap;
            dear = amount(options, i) > amount(options, dear) ? i : dear;
        }
        for (int i = 0; i < fields.length; i += 3) {
            // For each triple, a submit with the field still empty must show that field's toast;
            // the field is then filled before the next round.
            assertEquals(fields[i + 1], submit(activity, cheap));
            ((EditText) view(activity, fields[i])).setText(fields[i + 2]);
        }
        // The dearest option must be refused for lack of balance before the cheapest one goes
        // through.
        assertEquals("余额不足", submit(activity, dear));
        submit(activity, cheap);
        // Waits for the screen to finish or for the failure toast, so a failure is caught by the
        // asserts below instead of by a timeout.
        waitFor(() -> activity.isFinishing() || "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        // 3000 is the result code a successful withdrawal must set.
        assertEquals(3000, shadowOf(activity).getResultCode());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        return activity;
    }

    private static int amount(AdapterView<?> options, int position) {
        // Amounts arrive as strings of whole numbers; a non-integer amount would throw
        // NumberFormatException here.
        return Integer.parseInt(((AccountItem) options.getItemAtPosition(position)).getAmount());
    }

    /** Picks an option and submits; returns the toast. */
    private static String submit(Activity activity, int option) {
        AdapterView<?> options = (AdapterView<?>) view(activity, "recyclerview");
        options.performItemClick(null, option, option);
        view(activity, "submit").performClick();
        // If the click shows no new toast, the text of the previous toast is returned.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawScreensCheckAndSubmit() throws Exception {
        // every task shared once: each first share earns
        JSONArray ads = page("1", "30").getJSONArray("data");
        // Page size 30 fetches all tasks in one reply, so every task is reported once before the
        // income page reads the balance.
        for (int i = 0; i < ads.length(); i++) {
            entry(false, ads.getJSONObject(i).getString("ad"), "1");
        }
        MyincomeActivity income = Robolectric.buildActivity(MyincomeActivity.class).setup().get();
        // The income page has loaded its balance once the cash text is non-empty.
        waitFor(() -> ((TextView) view(income, "income_cash")).getText().length() > 0);

        // Each withdraw call opens its own screen from the same income page and checks that the
        // screen ends finished.
        withdraw(income, "income_alipay", TiXianAActivity.class, "username", "收款人不能为空", "张三",
                "account", "账号不能为空", "zhangsan@example.com");
        withdraw(income, "income_phone", TiXianPActivity.class, "phonenum", "手机号不能为空", "13800000000");
        Activity qq = withdraw(income, "income_qq", TiXianQActivity.class, "qq", "QQ号不能为空", "10001");
        // the cheapest option, 100 hundredths
        assertEquals("需消费：1.0元", ((TextView) view(qq, "display")).getText().toString());

        // the stand-in recorded the three orders
        MyincomeActivity records = Robolectric.buildActivity(MyincomeActivity.class).setup().get();
        AdapterView<?> log = (AdapterView<?>) view(records, "income_log");
        // A new income page is built so that its log is loaded again; exactly three rows are
        // expected, one for each withdraw call.
        waitFor(() -> log.getAdapter() != null && log.getAdapter().getCount() == 3);
    }

    private Downloader downloader(String url, String pkg, File dir) {
        // The handler is on the main looper, so the downloader's posts run whenever a test idles
        // that looper.
        Downloader downloader = new Downloader(new Handler(Looper.getMainLooper()), url, 0, pkg, "t", 0, app, pkg);
        downloader.setSavePath(dir.getPath());
        downloader.setFileName("a.apk");
        downloader.setRequestMethod("GET");
        return downloader;
    }

    @Test
    public void apkDownloadsInRangesResumesAndIsReported() throws Exception {
        JSONObject task = page("1", "5").getJSONArray("ads").getJSONObject(0);
        String url = task.getString("url");
        String pkg = task.getString("packagename");
        File dir = new File(app.getCacheDir(), "apk");
        File apk = new File(dir, "a.apk");

        // a stop after the first bytes leaves the five ranges' progress behind
        Downloader first = downloader(url, pkg, dir);
        first.enableCallback();
        Downloader.setListener(new DownloadListener2() {
            public void onStart(String u) {
            }

            public void onProgress(float current, float total, String u) {
                // Cancelling on the first progress callback stops the download after some bytes
                // and leaves partial progress in the database.
                first.cancel();
            }

            public void onFinish(String u) {
            }
        });
        first.run2();
        DownloadDbHelper db = DownloadDbHelper.getInstance(app);
        // A fixed one-second pause gives the download threads time to stop and write their rows
        // before they are read.
        Thread.sleep(1000);
        int done = 0;
        for (ThreadInfo row : db.getThreadInfos(url)) {
            done += row.getCompleteSize();
        }
        // Five thread rows must remain for this URL.
        assertEquals(5, db.getThreadInfos(url).size());
        // Reads the whole file straight from the server to serve as the reference bytes.
        byte[] expected = Okio.buffer(Okio.source(new URL(url).openStream())).readByteArray();
        // The progress must be partial, more than nothing but less than the whole file, and the
        // target file must not exist yet.
        assertTrue(done > 0 && done < expected.length);
        assertFalse(apk.exists());

        // a new run resumes from the rows and finishes the file
        Downloader.setListener(null);
        // The listener was cleared above, so this second run is not cancelled and resumes from the
        // stored rows.
        downloader(url, pkg, dir).run2();
        // The download has finished once the file exists and its thread rows have been removed.
        waitFor(() -> apk.exists() && db.getThreadInfos(url).isEmpty());
        assertTrue(Arrays.equals(expected, Files.readAllBytes(apk.toPath())));

        // DownloadHelper -> DownloadService -> Downloader -> RetryReporter -> completion report
        new DownloadHelper().downloadSoft2(url, pkg, "记账本", task.getString("pbkey"), app,
                new Handler(Looper.getMainLooper()), task.getString("adid"));
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
        // The service is built by hand and started with the intent DownloadHelper sent, because
        // Robolectric only records a started service.
        service.onStartCommand(start, 0, 1);
        waitFor(() -> service.runningTasks.containsKey(pkg));
        Field limit = service.runningTasks.get(pkg).getClass().getDeclaredField("retryLimit");
        limit.setAccessible(true);
        // Reflection lowers this task's retryLimit to 1 so its retries end sooner; the wait below
        // ends once runningTasks is empty.
        limit.setInt(service.runningTasks.get(pkg), 1);
        waitFor(service.runningTasks::isEmpty);
        assertEquals("任务完成了", ShadowToast.getTextOfLatestToast());
        boolean broadcast = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // The action name is a fixed prefix followed by the package name.
            broadcast |= ("com.message_count_down_succee" + pkg).equals(sent.getAction());
        }
        assertTrue(broadcast);
        // The finished APK must also exist under basePath's download folder, named after the
        // package.
        assertTrue(new File(WeiboConfig.basePath + "download", pkg + ".apk").exists());
    }

    @Test
    public void submitBeforeTheOptionsLoadDoesNothing() {
        // Points the module at an address where requests fail, so the withdrawal options never
        // load.
        System.setProperty("vj.server", "http://127.0.0.1:1");
        for (Class<? extends Activity> screen : Arrays.asList(TiXianAActivity.class, TiXianPActivity.class,
                TiXianQActivity.class)) {
            // Each screen starts with a curcash extra, as it would when opened from the income
            // page.
            Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("curcash", "10")).setup().get();
            // Waits until the loading dialog has closed after the failed request.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // Fills whichever of the four input fields the screen has, so only the missing options
            // could block the submit.
            for (String field : new String[] {"username", "account", "phonenum", "qq"}) {
                if (view(activity, field) != null) {
                    ((EditText) view(activity, field)).setText("1");
                }
            }
            view(activity, "submit").performClick();
            // No toast may appear: with no options loaded, submit must neither validate nor send.
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void replyThatIsNotJsonEndsInAFailure() {
        // Points the module at a path whose reply is an HTML page; the failure text must contain
        // that page.
        System.setProperty("vj.server", base + "/vj/page/2001?");
        assertTrue(String.valueOf(entry(true, "1", "5")).contains("<html>"));
    }

    @Test
    public void taskListLoadsWithoutPhoneStatePermission() {
        // With phone-state access denied, the list must still load a first page of five.
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertEquals(5, page("1", "5").optJSONArray("data").length());
    }

    @Test
    public void deadDownloadLinkEndsWithTheFailedNotification() {
        new DownloadHelper().downloadSoft2(base + "/gone.apk", "com.example.gone", "x", "", app,
                new Handler(Looper.getMainLooper()), "1");
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().get().onStartCommand(start, 0, 1);
        // Looks up the id that DownloadUtil maps to the package in the service's notification id
        // table.
        int id = DownloadUtil.getNotificationId(DownloadService.notificationIds, "com.example.gone");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits until the package's notification shows the download-failed text.
        waitFor(() -> shadowOf(manager).getNotification(id) != null && "下载失败".equals(String.valueOf(
                shadowOf(manager).getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT))));
    }
}
