package com.dalrozo.vj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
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
import com.dalrozo.vj.download.ThreadInfo;
import com.dalrozo.vj.f.a_2;
import com.dalrozo.vj.f.g;
import com.dalrozo.vj.model.AccountItem;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.utils.DeviceInfo;
import com.dalrozo.vj.utils.DownloadHelper;
import com.dalrozo.vj.utils.DownloadListener2;
import com.dalrozo.vj.utils.DownloadService;
import com.dalrozo.vj.utils.Downloader;
import com.dalrozo.vj.utils.ResourceIds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import server.StubServer;

/** The share-task module against the server stand-in, one test a job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VjModuleTest {
    private Application app;
    private String base;

    @Before
    public void setUp() throws Exception {
        base = StubServer.startShared();
        System.setProperty("vj.server", base);
        System.setProperty("vj.weibo.server", base);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // each test is its own member of the stand-in
        DeviceInfo.setConfig("vjtest" + System.nanoTime(), "");
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Calls the module's entry and waits for its answer. */
    private static JSONObject entry(boolean list, final android.content.Context context, String a, String b)
            throws Exception {
        final Object[] reply = new Object[1];
        g callback = new g() {
            @Override
            public void a(String code, String msg) {
                reply[0] = code + ":" + msg;
            }

            @Override
            public void a(JSONObject response) {
                reply[0] = response;
            }
        };
        if (list) {
            a_2.a(context, a, b, callback);
        } else {
            a_2.b(context, a, b, callback);
        }
        waitFor(() -> reply[0] != null);
        assertTrue(String.valueOf(reply[0]), reply[0] instanceof JSONObject);
        return (JSONObject) reply[0];
    }

    private static View view(Activity activity, String name) {
        return activity.findViewById(ResourceIds.getViewId(activity, name));
    }

    private QdiActivity openTaskList(int[] status) throws Exception {
        a_2.a(app, new com.dalrozo.vj.f.f() {
            @Override
            public void a(int s) {
                status[0] = s;
            }
        });
        final QdiActivity list = Robolectric.buildActivity(QdiActivity.class).setup().get();
        final AdapterView<?> listView = (AdapterView<?>) view(list, "listview");
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 2);
        return list;
    }

    /** The next screen started (skipping others, such as the task list the entry opened). */
    private static Intent started(Activity from, Class<?> screen) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int firstShareRow(AdapterView<?> listView) {
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (listView.getItemAtPosition(i) instanceof ShareContent) {
                return i;
            }
        }
        throw new AssertionError("no share row");
    }

    @Test
    public void taskListLoadsAndPages() throws Exception {
        JSONObject page1 = entry(true, app, "1", "5");
        JSONObject page2 = entry(true, app, "2", "5");
        assertEquals(5, page1.getJSONArray("data").length());
        assertEquals(1, page1.getInt("isNextPage"));
        assertFalse(page1.getJSONArray("data").getJSONObject(0).getString("ad")
                .equals(page2.getJSONArray("data").getJSONObject(0).getString("ad")));

        int[] status = {0};
        QdiActivity list = openTaskList(status);
        assertEquals(3, status[0]);
        assertEquals("免费获取收益", ((TextView) view(list, "title")).getText().toString());
        AdapterView<?> listView = (AdapterView<?>) view(list, "listview");
        // header + 3 download tasks + 12 share tasks + footer
        assertEquals(17, listView.getAdapter().getCount());
        view(list, "back").performClick();
        view(list, "submit").performClick();
        view(list, "back").performClick();
        assertTrue(list.isFinishing());
        assertEquals(2, status[0]);
    }

    @Test
    public void taskOpensWithItsReward() throws Exception {
        QdiActivity list = openTaskList(new int[1]);
        AdapterView<?> listView = (AdapterView<?>) view(list, "listview");
        int row = firstShareRow(listView);
        ShareContent share = (ShareContent) listView.getItemAtPosition(row);
        listView.performItemClick(null, row, row);
        Intent detail = started(list, TaskCenterPageActivity.class);

        TaskCenterPageActivity page = Robolectric.buildActivity(TaskCenterPageActivity.class, detail).setup().get();
        assertEquals("任务详情", ((TextView) view(page, "title")).getText().toString());
        assertEquals(share.getTitle(), ((TextView) view(page, "taski_title")).getText().toString());
        assertEquals(String.format(java.util.Locale.US, "%.2f", Double.parseDouble(share.getShareReward())),
                ((TextView) view(page, "taski_reveune")).getText().toString());
        assertEquals("元/次", ((TextView) view(page, "taski_reward_unit")).getText().toString());

        view(page, "linear_read").performClick();
        Intent web = started(page, TaskInfoActivity.class);
        TaskInfoActivity info = Robolectric.buildActivity(TaskInfoActivity.class, web).setup().get();
        assertEquals("任务页面", ((TextView) view(info, "title")).getText().toString());
        assertEquals(share.getShareReward(), ((TextView) view(info, "share_reveune")).getText().toString());
        assertEquals("立即转发", ((TextView) view(info, "share")).getText().toString());
    }

    @Test
    public void shareReachesItsReport() throws Exception {
        QdiActivity list = openTaskList(new int[1]);
        AdapterView<?> listView = (AdapterView<?>) view(list, "listview");
        int row = firstShareRow(listView);
        listView.performItemClick(null, row, row);
        TaskCenterPageActivity page = Robolectric.buildActivity(TaskCenterPageActivity.class,
                started(list, TaskCenterPageActivity.class)).setup().get();

        view(page, "linear_share").performClick();
        assertEquals(View.VISIBLE, view(page, "bottom").getVisibility());
        view(page, "sinaweibo").performClick();
        Intent weiboIntent = started(page, WeiBoShareActivity.class);
        ShareContent shared = (ShareContent) weiboIntent.getSerializableExtra("data");
        assertTrue(shared.getShortUrl(), shared.getShortUrl().startsWith(base + "/s/"));

        final WeiBoShareActivity weibo = Robolectric.buildActivity(WeiBoShareActivity.class, weiboIntent).setup().get();
        view(weibo, "weibo_send").performClick();
        WebView auth = (WebView) view(weibo, "weibo_auth");
        assertEquals(View.VISIBLE, auth.getVisibility());
        shadowOf(auth).getWebViewClient().shouldOverrideUrlLoading(auth, WeiboConfig.redirectUri + "?code=c" + System.nanoTime());
        waitFor(() -> weibo.isFinishing());
        assertEquals(5000, shadowOf(weibo).getResultCode());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // the report was counted: a second report of the same task is refused
        final Object[] again = new Object[1];
        a_2.b(app, shared.getAd(), "5", new g() {
            @Override
            public void a(String code, String msg) {
                again[0] = code;
            }

            @Override
            public void a(JSONObject response) {
                again[0] = response;
            }
        });
        waitFor(() -> again[0] != null);
        assertEquals("2", again[0]);
    }

    /** Shares every task once (each first share earns), then opens the income page. */
    private MyincomeActivity earnAndOpenIncome() throws Exception {
        JSONArray ads = entry(true, app, "1", "30").getJSONArray("data");
        for (int i = 0; i < ads.length(); i++) {
            entry(false, app, ads.getJSONObject(i).getString("ad"), "1");
        }
        final MyincomeActivity income = Robolectric.buildActivity(MyincomeActivity.class).setup().get();
        waitFor(() -> ((TextView) view(income, "income_cash")).getText().length() > 0);
        return income;
    }

    /** Opens a withdraw screen from the income page and waits for its options. */
    private <T extends Activity> T openWithdraw(MyincomeActivity income, String row, Class<T> screen)
            throws Exception {
        view(income, row).performClick();
        Intent intent = started(income, screen);
        final T activity = Robolectric.buildActivity(screen, intent).setup().get();
        final AdapterView<?> options = (AdapterView<?>) view(activity, "recyclerview");
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() > 0);
        return activity;
    }

    /** Positions of the cheapest and the dearest option. */
    private static int[] cheapestAndDearest(AdapterView<?> options) {
        int cheap = 0;
        int dear = 0;
        for (int i = 1; i < options.getAdapter().getCount(); i++) {
            int amount = Integer.parseInt(((AccountItem) options.getItemAtPosition(i)).getAmount());
            if (amount < Integer.parseInt(((AccountItem) options.getItemAtPosition(cheap)).getAmount())) {
                cheap = i;
            }
            if (amount > Integer.parseInt(((AccountItem) options.getItemAtPosition(dear)).getAmount())) {
                dear = i;
            }
        }
        return new int[] {cheap, dear};
    }

    /** Picks an option and submits; returns the toast. */
    private static String submit(Activity activity, int option) {
        AdapterView<?> options = (AdapterView<?>) view(activity, "recyclerview");
        options.performItemClick(null, option, option);
        view(activity, "submit").performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void submitted(final Activity activity) throws Exception {
        waitFor(() -> activity.isFinishing() || "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3000, shadowOf(activity).getResultCode());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawScreensCheckAndSubmit() throws Exception {
        MyincomeActivity income = earnAndOpenIncome();

        TiXianAActivity alipay = openWithdraw(income, "income_alipay", TiXianAActivity.class);
        int[] range = cheapestAndDearest((AdapterView<?>) view(alipay, "recyclerview"));
        assertEquals("收款人不能为空", submit(alipay, range[0]));
        ((EditText) view(alipay, "username")).setText("张三");
        assertEquals("账号不能为空", submit(alipay, range[0]));
        ((EditText) view(alipay, "account")).setText("zhangsan@example.com");
        assertEquals("余额不足", submit(alipay, range[1]));
        submit(alipay, range[0]);
        submitted(alipay);

        TiXianPActivity phone = openWithdraw(income, "income_phone", TiXianPActivity.class);
        range = cheapestAndDearest((AdapterView<?>) view(phone, "recyclerview"));
        assertEquals("手机号不能为空", submit(phone, range[0]));
        ((EditText) view(phone, "phonenum")).setText("13800000000");
        assertEquals("余额不足", submit(phone, range[1]));
        submit(phone, range[0]);
        submitted(phone);

        TiXianQActivity qq = openWithdraw(income, "income_qq", TiXianQActivity.class);
        range = cheapestAndDearest((AdapterView<?>) view(qq, "recyclerview"));
        assertEquals("QQ号不能为空", submit(qq, range[0]));
        ((EditText) view(qq, "qq")).setText("10001");
        assertEquals("余额不足", submit(qq, range[1]));
        submit(qq, range[0]);
        submitted(qq);

        // the stand-in recorded the three orders
        MyincomeActivity records = Robolectric.buildActivity(MyincomeActivity.class).setup().get();
        final AdapterView<?> log = (AdapterView<?>) view(records, "income_log");
        waitFor(() -> log.getAdapter() != null && log.getAdapter().getCount() == 3);
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void apkDownloadsInRangesResumesAndIsReported() throws Exception {
        JSONObject task = entry(true, app, "1", "5").getJSONArray("ads").getJSONObject(0);
        final String url = task.getString("url");
        String pkg = task.getString("packagename");
        File dir = new File(app.getCacheDir(), "apk");
        final File apk = new File(dir, "a.apk");
        Handler main = new Handler(Looper.getMainLooper());

        // a stop after the first bytes leaves the five ranges' progress behind
        final Downloader first = new Downloader(main, url, 0, pkg, "t", 0, app, pkg);
        first.setSavePath(dir.getPath());
        first.setFileName("a.apk");
        first.setRequestMethod("GET");
        first.enableCallback();
        Downloader.setListener(new DownloadListener2() {
            public void onStart(String u) {
            }

            public void onProgress(float current, float total, String u) {
                first.cancel();
            }

            public void onFinish(String u) {
            }
        });
        first.run2();
        final DownloadDbHelper db = DownloadDbHelper.getInstance(app);
        Thread.sleep(1000);
        ArrayList<ThreadInfo> rows = db.getThreadInfos(url);
        assertEquals(5, rows.size());
        int done = 0;
        for (ThreadInfo row : rows) {
            done += row.getCompleteSize();
        }
        byte[] expected = fetch(url);
        assertTrue(done > 0 && done < expected.length);
        assertFalse(apk.exists());

        // a new run resumes from the rows and finishes the file
        Downloader.setListener(null);
        Downloader second = new Downloader(main, url, 0, pkg, "t", 0, app, pkg);
        second.setSavePath(dir.getPath());
        second.setFileName("a.apk");
        second.setRequestMethod("GET");
        second.run2();
        waitFor(() -> apk.exists() && db.getThreadInfos(url).isEmpty());
        assertTrue(Arrays.equals(expected, Files.readAllBytes(apk.toPath())));

        // DownloadHelper -> DownloadService -> Downloader -> RetryReporter -> completion report
        new DownloadHelper().downloadSoft2(url, pkg, "记账本", task.getString("pbkey"), app, main, task.getString("adid"));
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        final DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        waitFor(() -> service.runningTasks.containsKey(pkg));
        Field limit = service.runningTasks.get(pkg).getClass().getDeclaredField("retryLimit");
        limit.setAccessible(true);
        limit.setInt(service.runningTasks.get(pkg), 1);
        waitFor(() -> service.runningTasks.isEmpty());
        assertEquals("任务完成了", ShadowToast.getTextOfLatestToast());
        boolean broadcast = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            broadcast |= ("com.message_count_down_succee" + pkg).equals(sent.getAction());
        }
        assertTrue(broadcast);
        assertTrue(new File(WeiboConfig.basePath + "download", pkg + ".apk").exists());
    }
}
