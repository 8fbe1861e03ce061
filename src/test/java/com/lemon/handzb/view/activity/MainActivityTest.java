/*
 * Drives MainActivity under Robolectric from launch through the splash to the login fragment, or
 * to the main tabs when AppTestSupport.registerAndLogin has stored a session first. Each test
 * launches through AppTestSupport.launch and then polls the main looper with awaitText or
 * idleUntil, because every navigation happens after asynchronous work or timers. Pages are pushed
 * by publishing a Placement on the shared EventBus, and activity.onBackPressed checks the back
 * stack, the web history and the exit hint. Absence of a network is simulated by clearing the
 * shadow ConnectivityManager's active network, and a first start by clearing PreferenceStore.
 */
package com.lemon.handzb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrozo.vj.activity.QdiActivity;
import com.dalrozo.vj.utils.ResourceIds;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.view.account.AccountBindFragment;
import com.lemon.handzb.view.page.MainTabFragment;
import com.lemon.handzb.view.page.TimerFragment;
import com.lemon.handzb.view.page.WebFragment;
import com.lemon.handzb.widget.offer.EarnWebView;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The start: splash, then the login page without a token or the main tabs with one. */
public class MainActivityTest extends AppTestSupport {

    @Test
    public void withoutATokenTheSplashLeadsToTheLoginPage() {
        MainActivity activity = AppTestSupport.launch();
        // The app name is what the splash shows first; awaiting it before the login text checks
        // that the splash comes first.
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.app_name)));

        // The login text appears only after the splash hands over, and with no session the current
        // fragment is then the account bind page.
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.action_login)));
        assertTrue(activity.getCurrentFragment() instanceof AccountBindFragment);
    }

    @Test
    public void withATokenTheMainTabsShowAndAPushedPageGoesBack() {
        // With a session stored before launch, the splash goes to MainTabFragment instead of the
        // login page.
        AppTestSupport.registerAndLogin("secret1");
        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        assertTrue(activity.getCurrentFragment() instanceof MainTabFragment);

        // a tab switch shows that tab's page: the user center shows the balance
        AppTestSupport.findText(activity, activity.getString(R.string.title_myth)).performClick();
        // The balance label is awaited rather than looked up at once, because the tab's page
        // builds its views after the switch.
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.text_cur_balance)));

        // a page pushed over the tabs, then back
        EventBus.getInstance().publish(new Placement(-1, TimerFragment.newInstance("Version page")));
        // Publishing a Placement that carries a TimerFragment makes MainActivity push that page,
        // and its title text confirms the push.
        assertNotNull(AppTestSupport.awaitText(activity, "Version page"));
        activity.onBackPressed();
        // Popping the page is asynchronous, so idleUntil polls for up to 5000 ms until the title
        // is gone, and only then are the fragment checks made.
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findText(activity, "Version page") == null, 5000));
        assertTrue(activity.getCurrentFragment() instanceof MainTabFragment);
        assertNotNull(AppTestSupport.findText(activity, activity.getString(R.string.title_myth)));

        // at the root, back asks for a second press
        activity.onBackPressed();
        // The first back press at the root does not finish the activity; it only shows the
        // press-again hint, which latestToastText reads from the most recent toast.
        assertEquals(activity.getString(R.string.hint_click_again_and_exit), AppTestSupport.latestToastText());
    }

    @Test
    public void withoutANetworkTheSplashSaysSoAndLeadsToTheLoginPage() {
        // The shadow ConnectivityManager lets the test report no active network before the
        // activity is created.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = AppTestSupport.launch();

        // The no-network toast comes only after the splash has checked connectivity, so it is
        // polled; the splash then still moves on to the login page.
        assertTrue(AppTestSupport.idleUntil(() -> activity.getString(R.string.toast_no_network).equals(AppTestSupport.latestToastText()), 5000));
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.action_login)));
    }

    @Test
    public void backOnAWebPageGoesThroughItsHistoryBeforeClosingIt() {
        AppTestSupport.registerAndLogin("secret1");
        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        EventBus.getInstance().publish(new Placement(-1, WebFragment.newInstance("http://127.0.0.1:1/first", "Help", true)));
        // The title appears once the pushed WebFragment is current, so the cast of the current
        // fragment is safe to do only after this wait.
        assertNotNull(AppTestSupport.awaitText(activity, "Help"));
        WebFragment page = (WebFragment) activity.getCurrentFragment();
        // find searches the fragment's view tree for the EarnWebView, whose shadow records history
        // entries and goBack calls.
        EarnWebView webView = AppTestSupport.find(page.getView(), EarnWebView.class);
        // the user followed a link on the page
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:1/first");
        // Two history entries give the web view an earlier page to return to on the first back
        // press.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:1/second");

        activity.onBackPressed();
        // The first back press is used up by one goBack on the web view, and the same fragment
        // stays current.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.getCurrentFragment() == page);
        activity.onBackPressed();
        // With no earlier entry left to go back to, the second back press closes the web page and
        // the tabs return.
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof MainTabFragment, 5000));
    }

    @Test
    public void theFirstStartShowsTheGuideOnceOverTheLoginPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing every preference makes this launch a first start.
        PreferenceStore.getInstance(app).edit().clear().commit();
        MainActivity first = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(first, first.getString(R.string.action_login)));
        // The guide is started as a separate activity over the login page; the shadow application
        // records the intent so the test can inspect it.
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), guide.getComponent().getClassName());

        // The recorded intent is replayed by hand to build WelcomeActivity, because Robolectric
        // does not launch a started activity by itself.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // There are four guide pages, so item 3 is the last one; its fragment view is found by tag
        // once the pager has laid it out.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertTrue(AppTestSupport.idleUntil(() -> pager.findViewWithTag("GuidePageFragment3") != null, 3000));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // After a close, the second launch must reach the login page without a new start being
        // recorded, which shows the guide appears only once.
        AppTestSupport.close();
        MainActivity second = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(second, second.getString(R.string.action_login)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A placement with no page (a web page's unknown menu) opens the share-task list; its back stops the notice poll. */
    @Test
    public void aPlacementWithoutAPageOpensTheShareTaskList() throws Exception {
        AppTestSupport.registerAndLogin("secret1");
        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        // This Placement carries no page, and MainActivity answers it by starting QdiActivity.
        EventBus.getInstance().publish(new Placement(-1, -1));
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it took from the queue, because a
        // lambda can only capture effectively final locals.
        assertTrue(AppTestSupport.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000));
        assertEquals(QdiActivity.class.getName(), started[0].getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Building the list from the captured intent leaves the notice poller running, as
        // pollerRunning reports.
        QdiActivity list = Robolectric.buildActivity(QdiActivity.class, started[0]).setup().get();
        assertTrue(AppTestSupport.pollerRunning());
        // The list's views are looked up by name through ResourceIds rather than through R; submit
        // followed by back finishes the list and stops the poller.
        list.findViewById(ResourceIds.getViewId(list, "submit")).performClick();
        list.findViewById(ResourceIds.getViewId(list, "back")).performClick();
        assertTrue(list.isFinishing());
        assertFalse(AppTestSupport.pollerRunning());
    }

    /** Closing the app while the splash waits cancels its timer: nothing navigates from the gone page later. */
    @Test
    public void closingTheAppDuringTheSplashLeavesNoTimerToCrashLater() {
        // without a network the splash starts its timer at once; rx reports a crash on the looper to this handler
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Crashes delivered to the thread's handler are collected instead of ending the run, so
        // the final assertion can report them.
        List<Throwable> crashes = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // The earlier handler is saved and put back in finally, so the tests that run later keep
        // their own crash handling.
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            AppTestSupport.launch();
            AppTestSupport.close();
            // Idling for up to 4500 ms after the close gives any pending timer the time to fire;
            // the wait stops early as soon as a crash is caught.
            AppTestSupport.idleUntil(() -> !crashes.isEmpty(), 4500);
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list makes a failure print every throwable that was caught.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /** Page 0's view is destroyed beyond the offscreen limit and comes back as its cached root. */
    @Test
    public void aGuidePageSwipedOutOfReachAndBackStillShowsItsContent() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Passing false jumps to the page without a smooth scroll, so the pager settles at once
        // and the null check needs no idle wait.
        pager.setCurrentItem(3, false);
        assertNull(pager.findViewWithTag("GuidePageFragment0"));
        pager.setCurrentItem(0, false);
        // On returning to page 0, the tagged root must have children again; an empty recreated
        // view fails this check.
        assertTrue(((ViewGroup) pager.findViewWithTag("GuidePageFragment0")).getChildCount() > 0);
    }
}
