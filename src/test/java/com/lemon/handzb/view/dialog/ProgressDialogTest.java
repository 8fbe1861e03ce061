/*
 * Runs one daily task through ProgressDialog from start to finish against the local server. A
 * signed-in user who has taken the red packet is offered the dialog, today's tasks are loaded with
 * AppListPresenter, and the first task is fed into a fresh dialog. Downloads go to a
 * DownloadService built by Robolectric and bound through the shadow application. An install is
 * simulated with installLauncherApp and a PACKAGE_ADDED broadcast, and use with a
 * UsageStatsManager foreground event. The dialog's message text is polled at each stage to see the
 * flow move on.
 */
package com.lemon.handzb.view.dialog;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import com.lemon.app.service.DownloadService;
import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.model2.AppInfo2;
import com.lemon.handzb.presenter.AppListPresenter;
import com.lemon.handzb.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The daily tasks dialog over today's tasks: started, each task downloaded, installed, used and
 * submitted in turn, then the day's total.
 */
public class ProgressDialogTest extends AppTestSupport {

    @Test
    public void runsTodaysTaskAndShowsTheTotal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.resetDevice();
        String tel = AppTestSupport.registerAndLogin("secret1");
        // a user who has had the red packet is offered today's tasks by the main page
        AppTestSupport.await(ApiClient.submitWithdraw(""));
        AppApplication.getInstance().saveSession(AppTestSupport.await(ApiClient.loginByPhone(tel, "secret1")));
        MainActivity activity = AppTestSupport.launch();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog, 15000));
        // closing the offer tells the pages that listen that messages may have changed
        List<Object> events = new ArrayList<>();
        // The subscription is taken just before the close click and dropped right after, so only
        // events caused by closing are collected.
        Subscription bus = EventBus.getInstance().getObservable().subscribe(events::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.image_top).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> events.stream().anyMatch(e -> e instanceof MessageUpdated), 5000));
        bus.unsubscribe();
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // The shadow application hands this created service's binder to any bindService call for
        // DownloadService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.get().onBind(new Intent()));

        // today's tasks: three, the first of them taken for the dialog
        List<List<AppInfo2>> loaded = new ArrayList<>();
        AppListPresenter presenter = new AppListPresenter(activity);
        presenter.setCallback(new Delivered(loaded));
        presenter.load();
        // Delivered appends each list it receives and throws on error, so a failed load ends the
        // test with an AssertionError instead of a silent timeout.
        assertTrue(AppTestSupport.idleUntil(() -> !loaded.isEmpty(), 15000));
        assertEquals(3, loaded.get(0).size());
        AppInfo2 first = loaded.get(0).get(0);
        List<AppInfo2> products = new ArrayList<>();
        products.add(first);
        // The new dialog is given only the first task, so a single download finishes its list.
        ProgressDialog dialog = new ProgressDialog(activity).setProducts(products);
        dialog.show();
        assertTrue(AppTestSupport.awaitText(activity, "今日任务：" + first.getName()) != null);

        dialog.findViewById(R.id.tetris_left).performClick();
        Intent[] start = new Intent[1];
        // The download intent is picked out of the started services by its url extra, then
        // delivered to the service by hand with startCommand.
        assertTrue(AppTestSupport.idleUntil(() -> (start[0] = startedDownload(app)) != null, 10000));
        service.withIntent(start[0]).startCommand(0, 1);
        TextView message = (TextView) dialog.findViewById(R.id.message_view);
        assertTrue(AppTestSupport.idleUntil(() -> "任务已全部完成".equals(message.getText().toString()), 15000));

        String pkg = first.getPackagename();
        AppTestSupport.installLauncherApp(app, pkg);
        // Idling the main looper right after the broadcast delivers it to the receivers before
        // usage is simulated.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Thread.sleep(5);
        // idleFor advances the main looper clock by 31 seconds, so delayed work that follows the
        // foreground event comes due without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        assertTrue(AppTestSupport.idleUntil(() -> "恭喜完成今日任务，获得0.5元".equals(message.getText().toString()), 15000));
        // On finish, the dialog also changes the bottom button's text.
        assertEquals("知道了", ((TextView) dialog.findViewById(R.id.image_top_days_task)).getText().toString());
    }

    /**
     * Drains the started services in order and returns the first with a url extra, skipping the
     * others; it returns null once the queue is empty.
     */
    private static Intent startedDownload(Application app) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.hasExtra("url")) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Collects each delivered list into the caller's list; the start and complete callbacks do
     * nothing.
     */
    private static final class Delivered implements LoadListener<List<AppInfo2>> {
        private final List<List<AppInfo2>> out;

        Delivered(List<List<AppInfo2>> out) {
            this.out = out;
        }

        @Override
        public void onLoadStart() {
        }

        @Override
        public void onError2(Throwable error) {
            throw new AssertionError(error);
        }

        @Override
        public void onSuccess2(List<AppInfo2> list) {
            out.add(list);
        }

        @Override
        public void onComplete2() {
        }
    }
}
