/*
 * Checks the user center's record lists against records seeded on the test server. Each list must
 * load a first page of exactly 10, and a pull-up gesture at its end must load the rest. seed fills
 * the server for the logged-in user before launch, and click and recyclerOf find what to tap and
 * which list to inspect. pageThrough does the paging, and visibleChild finds the current segment
 * of the tab page. A second test checks that an empty list puts its hint in a header without
 * counting it as data.
 */
package com.lemon.handzb.view.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.install.TaskTabFragment;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

/** The record lists of the user center: each shows a first page of 10 and pulls up the rest. */
public class StaggeredListFragmentTest extends AppTestSupport {

    /** Records the web cash page and shares would leave on the stand-in. */
    static void seed(String kind, int n) throws Exception {
        // The records belong to the logged-in user, so registerAndLogin must run before seed.
        String user = AppApplication.getInstance().getLoginUserId();
        // Asks the server to create n records of the given kind for that user, e.g. kind
        // order/logorder with n=11 for the withdraw list.
        try (InputStream in = new URL(System.getProperty("hand.server") + "/stub/records?user=" + user + "&kind=" + kind + "&n=" + n).openStream()) {
            // Reading one byte waits until the response has started; its content is ignored.
            in.read();
        }
    }

    /** A tap on the view, or on the list row or clickable parent it sits in. */
    static void click(View view) {
        // Walks up from the view through each ancestor that is a View and stops at the first level
        // that can take the tap.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // At each level the list check comes first: a view whose parent is an AdapterView is
            // clicked as an item at its own position, even if it has its own listener.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        // Reached only when no ancestor up to the root is a list row or has a click listener.
        throw new AssertionError("nothing to tap");
    }

    static RecyclerView recyclerOf(Fragment page) {
        // A fragment just placed may not have built its view yet, so the lookup waits for it.
        assertTrue(AppTestSupport.idleUntil(() -> page.getView() != null, 5000));
        return find(page.getView(), RecyclerView.class);
    }

    /** The first page of 10, then a pull up at the end of the list brings the rest. */
    static void pageThrough(RecyclerView list, int total) {
        // Exactly 10 items must arrive first; with 11 seeded records this shows the first load was
        // limited to one page.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 10000));
        list.scrollToPosition(9);
        // The wait ends once the list cannot scroll further down. Its result is not asserted, so
        // the pull is sent even if the end is never reached.
        AppTestSupport.idleUntil(() -> !list.canScrollVertically(1), 3000);
        // The gesture goes to the list's parent, not to the list itself.
        View pull = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=400, moves to y=100 (a 300 px drag upward at the end of the
        // list), then lifts.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        // total is 11 or 12 in these tests, so one pull must bring the remaining 1 or 2 items.
        assertTrue("second page", AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == total, 10000));
        list.scrollToPosition(total - 1);
        AppTestSupport.idleUntil(() -> !list.canScrollVertically(1), 3000);
    }

    @Test
    public void eachRecordListPagesThroughTheStandInsRecords() throws Exception {
        AppTestSupport.registerAndLogin("secret1");
        // Each record kind gets 11 records, one more than a page.
        seed("usermsg/list", 11);
        seed("order/logorder", 11);
        seed("task/union", 11);
        seed("task/share", 11);
        MainActivity activity = AppTestSupport.launch();
        click(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));

        // messages: the 11 notices, then the welcome message
        click(AppTestSupport.awaitText(activity, activity.getString(R.string.text_message)));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof StaggeredListFragment, 5000));
        // Expects 12 rows: the 11 seeded notices plus the welcome message.
        pageThrough(recyclerOf(activity.getCurrentFragment()), 12);
        assertNotNull(AppTestSupport.awaitText(activity, "欢迎加入"));
        activity.onBackPressed();
        AppTestSupport.idleUntil(() -> !(activity.getCurrentFragment() instanceof StaggeredListFragment), 5000);

        // withdraw orders; a finished one (status 5: the 4th order, row 7) opens its order page
        click(AppTestSupport.awaitText(activity, activity.getString(R.string.article_list_title)));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof StaggeredListFragment, 5000));
        RecyclerView orders = recyclerOf(activity.getCurrentFragment());
        pageThrough(orders, 11);
        orders.scrollToPosition(7);
        // Row 7 may not be laid out yet after paging, so this waits until a view holder exists for
        // it.
        AppTestSupport.idleUntil(() -> orders.findViewHolderForAdapterPosition(7) != null, 3000);
        orders.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof WebFragment, 5000));
        activity.onBackPressed();
        AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof StaggeredListFragment, 5000);
        // a header put above the shown rows (as an empty page does) moves that order to row 8
        RecyclerView shown = recyclerOf(activity.getCurrentFragment());
        AppTestSupport.idleUntil(() -> shown.findViewHolderForAdapterPosition(7) != null, 5000);
        ((HeaderFooterAdapter<?, ?>) shown.getAdapter()).setHeader(new TextView(activity));
        // After setHeader the same order sits one position lower. The tap on position 8 must still
        // open the order page, which checks that item clicks account for the header.
        AppTestSupport.idleUntil(() -> shown.findViewHolderForAdapterPosition(8) != null, 3000);
        shown.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof WebFragment, 5000));
        activity.onBackPressed();
        AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof StaggeredListFragment, 5000);
        activity.onBackPressed();
        AppTestSupport.idleUntil(() -> !(activity.getCurrentFragment() instanceof StaggeredListFragment), 5000);

        // task records (the menu takes one tap in 2 s): union records, then share records in the second segment
        AppTestSupport.idleUntil(() -> false, 2100);
        click(AppTestSupport.awaitText(activity, activity.getString(R.string.menu_jobs)));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof TaskTabFragment, 5000));
        Fragment tabs = activity.getCurrentFragment();
        // The first segment holds the union records.
        pageThrough(recyclerOf(visibleChild(tabs)), 11);
        assertNotNull(AppTestSupport.awaitText(activity, "记录 1"));
        ((ViewPager) tabs.getView().findViewById(R.id.primaryDashBoard)).setCurrentItem(1);
        // Runs the looper for 300 ms after the page change, before the visible segment is looked
        // up.
        AppTestSupport.idleUntil(() -> false, 300);
        pageThrough(recyclerOf(visibleChild(tabs)), 11);
        assertNotNull(AppTestSupport.awaitText(activity, "记录 12"));
    }

    static Fragment visibleChild(Fragment tabs) {
        // Returns the first child fragment whose user-visible hint is set, skipping any null
        // entries in the manager's list.
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f != null && f.getUserVisibleHint()) return f;
        }
        throw new AssertionError("no visible segment");
    }

    /** An empty list shows the empty text of its type as the list's header. */
    @Test
    public void anEmptyListShowsItsHint() {
        AppTestSupport.registerAndLogin("secret1");
        MainActivity activity = AppTestSupport.launch();
        click(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        click(AppTestSupport.awaitText(activity, activity.getString(R.string.article_list_title)));
        // No records are seeded, so the withdraw list loads empty and must show its hint.
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.hint_no_exchange_record_and_to_do_now)));
        // getDataCount counts only data rows, so it is 0 even though the header shows the hint.
        assertEquals(0, ((com.lemon.handzb.widget.adapter.HeaderFooterAdapter<?, ?>) recyclerOf(activity.getCurrentFragment()).getAdapter()).getDataCount());
    }
}
