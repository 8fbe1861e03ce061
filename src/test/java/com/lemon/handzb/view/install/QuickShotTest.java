package com.lemon.handzb.view.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * A screenshot step asks for screen capture, counts the app's use in the floating badge, and a
 * double tap on the badge takes a screenshot.
 */
public class QuickShotTest extends AppTestSupport {
    private static final String PKG = "com.example.camera";
    private static boolean projectionStopped;

    @Test
    public void aScreenshotStepAsksForCaptureCountsInTheBadgeAndCapturesOnDoubleTap() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppTestSupport.registerAndLogin("secret1");
        // the camera task (one screenshot step) applied and its app installed
        AppTestSupport.await(ApiClient.requestInstall("1006", PKG));
        AppTestSupport.installLauncherApp(app, PKG);

        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        EventBus.getInstance().publish(new Placement(-1, TaskDetailFragment.newInstance("拍照助手", "1006", PKG, false)));
        assertNotNull(AppTestSupport.awaitText(activity, "打开体验30秒并截图上传"));
        ListView steps = find(activity.getCurrentFragment().getView(), ListView.class);
        steps.performItemClick(steps.getAdapter().getView(1, null, steps), 1, 1);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        AppTestSupport.idleUntil(() -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null, 5000);

        // the step asks for screen capture before it starts
        ShadowActivity.IntentForResult request = asked[0];
        assertNotNull(request);
        MediaProjectionManager projections = (MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        assertEquals(projections.createScreenCaptureIntent().getComponent(), request.intent.getComponent());
        assertEquals(0x0A5F, request.requestCode & 0xffff);
        // and nothing else: the app is not opened yet
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // allowed: the app is opened and, while it is in front, the badge counts its use
        Intent granted = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, systemProjection());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PKG, shadowOf(activity).getNextStartedActivity().getPackage());
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        moved(usage, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView badge = badge(app);
        assertNotNull(badge);
        int shown = Integer.parseInt(badge.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(String.valueOf(shown + 2), badge.getText().toString());

        // a double tap captures; the virtual display gives no image here, so the failure is reported
        int before = reports("crash_log->screen_shot");
        doubleTap(badge);
        assertEquals(activity.getString(R.string.hint_shot_saving), AppTestSupport.latestToastText());
        assertTrue(AppTestSupport.idleUntil(() -> reports("crash_log->screen_shot") == before + 1, 10000));
        assertEquals(activity.getString(R.string.hint_shot_save_fail), AppTestSupport.latestToastText());

        // the app left: the badge goes; back in it until the use time is reached: the badge goes
        // for good and the upload page opens
        moved(usage, UsageEvents.Event.MOVE_TO_BACKGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(badge(app));
        moved(usage, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.valueOf(shown + 3), badge(app).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof ShotUploadFragment, 5000));
        assertNull(badge(app));

        // the pages closed: screen capture is released
        assertFalse(projectionStopped);
        AppTestSupport.close();
        assertTrue(projectionStopped);
    }

    /** What the system's capture dialog hands back: a projection token whose stop() ends the projection. */
    private static Binder systemProjection() {
        Binder token = new Binder();
        IMediaProjectionCallback[] callback = new IMediaProjectionCallback[1];
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return token;
                        case "start": callback[0] = (IMediaProjectionCallback) args[0]; return null;
                        case "stop": projectionStopped = true; callback[0].onStop(); return null;
                        case "applyVirtualDisplayFlags": return args[0];
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                    }
                });
        token.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        return token;
    }

    /** The app comes to the front or leaves it now (the real clock the usage events read). */
    private static void moved(UsageStatsManager usage, int type) throws InterruptedException {
        shadowOf(usage).addEvent(PKG, System.currentTimeMillis(), type);
        Thread.sleep(5);
    }

    private static List<View> windowViews(Context app) {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The floating badge: the one window of the app that is a TextView; null when none is shown. */
    private static TextView badge(Context app) {
        for (View view : windowViews(app)) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        return null;
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** How many error reports the stand-in has received that contain the text. */
    private static int reports(String text) {
        try (InputStreamReader in = new InputStreamReader(
                new URL(System.getProperty("hand.server") + "/stub/errors").openStream(), StandardCharsets.UTF_8)) {
            int n = 0;
            for (String log : new Gson().fromJson(in, String[].class)) {
                n += log.contains(text) ? 1 : 0;
            }
            return n;
        }
        catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
