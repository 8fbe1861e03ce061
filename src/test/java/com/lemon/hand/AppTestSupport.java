package com.lemon.hand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.manager.NoticePoller;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.model2.LoginSession;
import com.lemon.handzb.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.Subscription;
import server.StubServer;

/**
 * Shared by the app's Robolectric tests: the server stand-in, a clean device, the launcher, and
 * waiting for what the screen shows. A test class that extends it gets the stand-in started, a
 * clean device before each test and the launched activity closed after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public abstract class AppTestSupport {
    private static ActivityController<MainActivity> controller;

    @BeforeClass
    public static void serverUp() throws Exception {
        startServer();
    }

    @Before
    public void cleanDevice() {
        resetDevice();
    }

    @After
    public void closeApp() {
        close();
    }

    /**
     * Starts (or reuses) the stand-in and sets hand.server; call before ApiClient is first used.
     */
    public static String startServer() throws Exception {
        return StubServer.startShared();
    }

    /**
     * A device id for the request fields, and no stored preferences (no session) but that the
     * guide has been seen.
     */
    public static void resetDevice() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-" + new Random().nextInt(100000));
        PreferenceStore.getInstance(app).edit().clear().commit();
        app.getSharedPreferences("HandZB", Context.MODE_PRIVATE).edit().clear().commit();
        PreferenceStore.getInstance(app).put("guide_shown", true);
    }

    /**
     * Whether the notice poll is running (its timer subscribed).
     */
    public static boolean pollerRunning() throws Exception {
        Field field = NoticePoller.class.getDeclaredField("subscription");
        field.setAccessible(true);
        Subscription subscription = (Subscription) field.get(NoticePoller.getInstance());
        return subscription != null && !subscription.isUnsubscribed();
    }

    /**
     * Creates, starts and resumes the launcher activity; the splash page is its first page.
     */
    public static MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Pauses, stops and destroys the launched activity (without finish(), which exits the process).
     */
    public static void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * Runs the main looper (moving its clock 10 ms a turn) until the condition holds or the time
     * (real milliseconds) is up. Work on Rx's io and timer threads runs meanwhile.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Waits up to 10 s for a shown view with this text.
     */
    public static TextView awaitText(Activity activity, String text) {
        idleUntil(() -> findText(activity, text) != null, 10000);
        return findText(activity, text);
    }

    /**
     * The first shown TextView (button, label ...) whose text contains text, in the activity or in
     * the latest dialog; null if none.
     */
    public static TextView findText(Activity activity, String text) {
        for (TextView view : shownTextViews(activity)) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * The texts of the shown TextViews of the activity's window, then of a dialog it shows.
     */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shownTextViews(activity)) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static List<TextView> shownTextViews(Activity activity) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), views);
        }
        return views;
    }

    /**
     * The text of the latest toast (the app's toasts carry their own TextView), or null.
     */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<TextView> views = new ArrayList<>();
        collect(toast.getView(), views, false);
        return views.isEmpty() ? null : views.get(0).getText().toString();
    }

    /** The first view of this type under view, depth first; null if none. */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on the view or the clickable row it sits in, after the app's 2 s tap throttle. */
    public static void tapRow(View view) {
        idleUntil(() -> false, 2100);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    /** Installs pkg with a launcher activity, as a downloaded task app would be. */
    public static void installLauncherApp(Context app, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static void collect(View view, List<TextView> out) {
        collect(view, out, true);
    }

    private static void collect(View view, List<TextView> out, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, shownOnly);
            }
        }
    }

    /**
     * Registers a new phone through the app's calls (send a code, check it, set the password), logs
     * in and stores the session as the login page does. Returns the phone number.
     */
    public static String registerAndLogin(String password) {
        String tel = "138" + (10000000 + new Random().nextInt(90000000));
        await(ApiClient.sendVerificationCode(tel, "register"));
        try {
            await(ApiClient.verifyCode(StubServer.codeFor(tel), "register"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        await(ApiClient.register(tel, password));
        LoginSession session = await(ApiClient.loginByPhone(tel, password));
        if (!session.isSuccess()) {
            throw new AssertionError("login refused: " + session.getErrmsg());
        }
        AppApplication.getInstance().saveSession(session);
        return tel;
    }

    /**
     * The first value of a call (delivered on the main looper); its error is thrown.
     */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> call) {
        final List<Object> out = new ArrayList<>();
        call.subscribe(out::add, out::add);
        if (!idleUntil(() -> !out.isEmpty(), 15000)) {
            throw new AssertionError("no reply");
        }
        if (out.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) out.get(0));
        }
        return (T) out.get(0);
    }
}
