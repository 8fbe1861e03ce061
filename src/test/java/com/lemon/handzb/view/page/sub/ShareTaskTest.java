/*
 * Robolectric tests of the share-ad task list against a local test server whose address is kept in
 * the vj.server property. Before each test the share outcome is reset to success, the device gets
 * a random telephony id and a new account is registered. openFirstTasksShareSheet walks from the
 * main tabs through the list, the first task's ShareWebFragment and its confirm step to the grid
 * of share targets. The tests cover a successful QQ share that is reported, a failed QZone share
 * that is not, and a failed load-more that can be retried.
 */
package com.lemon.handzb.view.page.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.GridView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.dialog.ShareDialog;
import com.lemon.handzb.view.page.MainTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

import cn.sharesdk.framework.ShareSDK;

/** The share-ad tasks of the embedded module: listed, opened, shared and reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ShareTaskTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once for the class; the module reads its server from this property, which is why the
        // load-more test can point it elsewhere and restore it.
        System.setProperty("vj.server", AppTestSupport.startServer());
    }

    @Before
    public void setUp() {
        // The outcome is held in static fields of ShareSDK, so without this reset an error set by
        // one test would carry into the next.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        AppTestSupport.resetDevice();
        // the module knows a device by its telephony id: a new one is a member with no shares yet
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The id is drawn from 0 to 999999, so each run very likely gets an unused one that starts
        // with the full daily shares.
        shadowOf(phone).setDeviceId("vj-" + new Random().nextInt(1000000));
        AppTestSupport.registerAndLogin("secret1");
    }

    @After
    public void tearDown() {
        AppTestSupport.close();
    }

    /** From the start to the first task's page, its instructions, and the share sheet they open. */
    private static GridView openFirstTasksShareSheet(MainActivity activity) {
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof MainTabFragment, 15000));
        activity.navigateTo(ListFragment.newInstance());
        AppTestSupport.tapRow(AppTestSupport.awaitText(activity, "分享任务1："));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof ShareWebFragment, 5000));
        AppTestSupport.tapRow(activity.getCurrentFragment().getView().findViewById(R.id.share_button));
        // The share button asks for confirmation first; the ShareDialog opens only after the
        // confirm text is tapped.
        AppTestSupport.tapRow(AppTestSupport.awaitText(activity, activity.getString(R.string.action_confirm)));
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        // The dialog's grid holds one item per offered share target.
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_view);
    }

    @Test
    public void aShareTaskIsListedSharedAndReported() {
        MainActivity activity = AppTestSupport.launch();
        GridView targets = openFirstTasksShareSheet(activity);
        // the task names one share target type: only the two QQ targets are offered
        assertEquals(2, targets.getAdapter().getCount());
        // Position 0 is the QQ target, as the platform check below confirms.
        targets.performItemClick(null, 0, 0);
        assertTrue(AppTestSupport.idleUntil(() -> ShareSDK.getLastShare() != null
                && "分享任务1：转发文章赚收益".equals(ShareSDK.getLastShare().toMap().get("title")), 5000));
        assertEquals("QQ", ShareSDK.getLastShare().toMap().get("platform"));

        // the report reached the module's server: back on the list, the task has no shares left today
        assertTrue(AppTestSupport.idleUntil(() -> ((ShareWebFragment) activity.getCurrentFragment()).adShown, 10000));
        activity.onBackPressed();
        assertNotNull(AppTestSupport.awaitText(activity, "今日剩余0次"));
    }

    @Test
    public void aFailedShareIsNotReported() {
        // From here on, every share calls onError with this exception.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_ERROR, new IllegalStateException("stand-in failure"));
        MainActivity activity = AppTestSupport.launch();
        // Position 1 is the QZone target, as the platform check below confirms.
        openFirstTasksShareSheet(activity).performItemClick(null, 1, 1);
        assertTrue(AppTestSupport.idleUntil(() -> activity.getString(R.string.hint_share_fail).equals(AppTestSupport.latestToastText()), 5000));
        assertEquals("QZone", ShareSDK.getLastShare().toMap().get("platform"));
        // A one-second idle whose condition never holds gives any late report time to arrive
        // before adShown is checked.
        AppTestSupport.idleUntil(() -> false, 1000);
        assertFalse("no report to the module", ((ShareWebFragment) activity.getCurrentFragment()).adShown);
    }

    @Test
    public void aFailedLoadMoreLeavesItsPageForTheNextPullUp() {
        MainActivity activity = AppTestSupport.launch();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof MainTabFragment, 15000));
        activity.navigateTo(ListFragment.newInstance());
        AppTestSupport.awaitText(activity, "分享任务1：");
        ListFragment page = (ListFragment) activity.getCurrentFragment();
        // Saved so the finally block can restore it even if the wait fails, since later steps need
        // the real server.
        String server = System.getProperty("vj.server");
        // Nothing listens on port 1 of the local host, so the load-more request fails to connect
        // and the page shows its load-failure hint.
        System.setProperty("vj.server", "http://127.0.0.1:1");
        try {
            page.onLoadMore();
            assertTrue(AppTestSupport.idleUntil(() -> activity.getString(R.string.hint_load_data_fail).equals(AppTestSupport.latestToastText()), 10000));
        } finally {
            System.setProperty("vj.server", server);
        }
        // Run again with the server restored. A count of 12 means the first ten rows plus rows 11
        // and 12 from the next page, so the failed attempt did not use that page up.
        page.onLoadMore();
        RecyclerView list = AppTestSupport.find(page.getView(), RecyclerView.class);
        assertTrue("rows 11 and 12", AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12, 10000));
    }
}
