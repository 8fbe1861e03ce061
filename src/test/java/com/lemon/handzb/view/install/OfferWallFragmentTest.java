package com.lemon.handzb.view.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.manager.NoticePoller;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.model2.DeviceReport;
import com.lemon.handzb.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The newbie page: its tasks and offer walls from the stand-in, the reward check, and choosing a wall. */
public class OfferWallFragmentTest extends AppTestSupport {

    @Test
    public void theNewbiePageShowsItsTasksChecksTheRewardAndOpensAChosenWall() throws Exception {
        AppTestSupport.registerAndLogin("secret1");
        // the first newbie app's first step done (its second is a day later)
        AppTestSupport.await(ApiClient.requestInstall("1001", "com.example.notes"));
        assertTrue(AppTestSupport.await(ApiClient.submitReport(new DeviceReport("1001", "com.example.notes", 1, 10011, null, null))).isSuccess());
        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        EventBus.getInstance().publish(new Placement(-1, OfferWallFragment.newInstance()));

        // the two newbie apps, the first counted done, and the offer walls
        assertNotNull(AppTestSupport.awaitText(activity, "高额任务（1/2）"));
        assertNotNull(AppTestSupport.findText(activity, "随手记"));
        assertNotNull(AppTestSupport.findText(activity, "天气通"));
        View page = activity.getCurrentFragment().getView();

        // the reward check: the stand-in refuses until the newbie tasks are done
        View check = page.findViewById(R.id.action_button_fragmentnewbietask);
        assertTrue(AppTestSupport.idleUntil(check::hasOnClickListeners, 5000));
        check.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "请先完成新手任务".equals(AppTestSupport.latestToastText()), 10000));
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.msg_commit_task_failure)));

        // a wall row asks first; going on opens that wall's SDK (here the stand-in of code 7)
        ListView walls = page.findViewById(R.id.reward_list);
        assertEquals("万普积分墙", ((com.lemon.handzb.model2.UnionItem) walls.getAdapter().getItem(2)).getName());
        walls.performItemClick(walls.getChildAt(2), 2, 2);
        AppTestSupport.idleUntil(() -> false, 200);
        Dialog ask = ShadowDialog.getLatestDialog();
        NoticePoller.getInstance().start();
        find(ask.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !ShadowLog.getLogsForTag("AppConnect").isEmpty(), 5000));
        assertTrue(ShadowLog.getLogsForTag("AppConnect").get(0).msg.contains(AppApplication.getInstance().getLoginUserId()));
        // the wall closed: the main page's listener stopped the notice poll
        assertFalse(AppTestSupport.pollerRunning());
    }
}
