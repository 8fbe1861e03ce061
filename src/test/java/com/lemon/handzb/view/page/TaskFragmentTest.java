/*
 * Drives the sign-in page end to end in the running app. signedBefore tells the test server how
 * many earlier days the logged-in user has signed, and openSignIn launches MainActivity, waits for
 * its title, publishes the page on the EventBus and waits until a TaskFragment is current. One
 * test seeds six earlier days and expects the packet to be received, a balance of 0.7 and a button
 * that stays locked when the page is reopened. The other seeds none and expects the button to lead
 * to the task tab with the balance still 0.
 */
package com.lemon.handzb.view.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.install.HomeTabFragment;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

/** The sign-in page: today's sign-in counts; a full streak opens its red packet into the balance. */
public class TaskFragmentTest extends AppTestSupport {

    /** The sign-ins of the days before today, as the stand-in keeps them. */
    private static void signedBefore(int days) throws Exception {
        // The server keys the day count on this id, so registerAndLogin must already have run.
        String user = AppApplication.getInstance().getLoginUserId();
        try (InputStream in = new URL(System.getProperty("hand.server") + "/stub/signdays?user=" + user + "&days=" + days).openStream()) {
            // The body is not used; the stream is closed before the test goes on.
            in.read();
        }
    }

    private static MainActivity openSignIn() {
        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        EventBus.getInstance().publish(new Placement(-1, TaskFragment.buildPage()));
        // The test fails here if no TaskFragment is current within 5000 ms.
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof TaskFragment, 5000));
        return activity;
    }

    @Test
    public void theSeventhSignInOpensItsRedPacketIntoTheBalance() throws Exception {
        AppTestSupport.registerAndLogin("secret1");
        // Runs after registerAndLogin and before the page opens, so the page sees the six earlier
        // days.
        signedBefore(6);
        MainActivity activity = openSignIn();

        // today's sign-in makes 7 of 7: the button receives the red packet
        TextView button = AppTestSupport.awaitText(activity, activity.getString(R.string.share));
        button.performClick();
        assertNotNull(AppTestSupport.awaitText(activity, "恭喜获得"));
        assertEquals(activity.getString(R.string.receiving), button.getText().toString());
        assertFalse(button.isEnabled());
        // A new account starts at 0, as the other test shows, so the packet adds 0.7; the float is
        // compared within 0.001.
        assertEquals(0.7f, AppTestSupport.await(ApiClient.getApi()).getUsermoney(), 0.001f);

        // opened again the same day, the received packet keeps the button locked
        activity.onBackPressed();
        // The result is not asserted: the wait only lets the back navigation finish before the
        // page is published again.
        AppTestSupport.idleUntil(() -> !(activity.getCurrentFragment() instanceof TaskFragment), 5000);
        EventBus.getInstance().publish(new Placement(-1, TaskFragment.buildPage()));
        // Both conditions are rechecked together for up to 10000 ms, so a button that is locked
        // only once the page has loaded still passes.
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof TaskFragment
                && !((TaskFragment) activity.getCurrentFragment()).getView().findViewById(R.id.sign_button).isEnabled(), 10000));
    }

    @Test
    public void anUnfinishedStreakLeadsToTheTasks() {
        AppTestSupport.registerAndLogin("secret1");
        // No signedBefore call: today is the only signed day.
        MainActivity activity = openSignIn();

        // 1 of 7: the button closes the page and shows the task tab
        TextView button = activity.getCurrentFragment().getView().findViewById(R.id.sign_button);
        // Until a click listener is set, performClick would do nothing.
        assertTrue(AppTestSupport.idleUntil(() -> button.hasOnClickListeners(), 10000));
        assertEquals(activity.getString(R.string.action_sign_in), button.getText().toString());
        button.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof MainTabFragment, 5000));
        Fragment tabs = activity.getCurrentFragment();
        // The task tab is a child fragment of MainTabFragment, so the check looks for a visible
        // HomeTabFragment in its child fragment manager.
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof HomeTabFragment && f.isVisible()) return true;
            }
            return false;
        }, 5000));
        assertEquals(0f, AppTestSupport.await(ApiClient.getApi()).getUsermoney(), 0.001f);
    }
}
