/*
 * Runs a screenshot-upload step from start to end through the API and the app's pages. An account
 * applies for task 1003 and reports its first step, three screenshot files are written, and the
 * task's detail page is placed through the EventBus. The upload page is then placed directly and
 * two shots are picked with pick. One picked file is deleted to force a failed upload, then
 * written again so the next submit succeeds. The test then waits for the detail page to return and
 * for the balance to rise.
 */
package com.lemon.handzb.view.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.model2.DeviceReport;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.page.GridListFragment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A screenshot step: each shot picked from the screenshot folder, uploaded, and the step submitted. */
public class ShotUploadFragmentTest extends AppTestSupport {
    private static final String PKG = "com.example.reader";

    /**
     * Writes a small text body into the screenshot folder under the given name. The test builds
     * names as hzb_ plus the package with dots turned to underscores, e.g.
     * hzb_com_example_reader_1.png.
     */
    private static void screenshot(String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(StoragePaths.screenShotDir, name))) {
            out.write(("screenshot " + name).getBytes("UTF-8"));
        }
    }

    /**
     * Collects, depth first and in child order, every shown TextView whose whole text equals text.
     * Index row in the result is therefore the row-th matching picker label on the page.
     */
    private static List<TextView> exact(View view, String text, List<TextView> out) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                exact(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
        return out;
    }

    /** Taps the row's picker, then the first screenshot the picker lists. */
    private static void pick(MainActivity activity, int row) {
        View page = activity.getCurrentFragment().getView();
        exact(page, activity.getString(R.string.hint_qiuck_shot), new ArrayList<>()).get(row).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof GridListFragment, 5000));
        View grid = activity.getCurrentFragment().getView();
        RecyclerView images = find(grid, RecyclerView.class);
        assertTrue(AppTestSupport.idleUntil(() -> images.getChildCount() > 0, 10000));
        // Row 0 expects two shots and row 1 expects one. The other package's file is never listed,
        // and the shot taken for row 0 is not offered again.
        assertEquals(2 - row, images.getAdapter().getItemCount());
        // Takes the first listed image; after the choice the current page must be the upload page
        // again.
        images.getChildAt(0).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof ShotUploadFragment, 5000));
    }

    @Test
    public void pickedScreenshotsAreUploadedAndTheStepSubmitted() throws Exception {
        AppTestSupport.registerAndLogin("secret1");
        // the reader task applied and its first step (10031) done, as the detail page does it
        AppTestSupport.await(ApiClient.requestInstall("1003", PKG));
        assertTrue(AppTestSupport.await(ApiClient.submitReport(new DeviceReport("1003", PKG, 1, 10031, null, null))).isSuccess());
        screenshot("hzb_" + PKG.replace('.', '_') + "_1.png");
        screenshot("hzb_" + PKG.replace('.', '_') + "_2.png");
        // A shot named for another package, which the counts asserted in pick leave out.
        screenshot("hzb_com_example_other_1.png");

        MainActivity activity = AppTestSupport.launch();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)));
        EventBus.getInstance().publish(new Placement(-1, TaskDetailFragment.newInstance("阅读器", "1003", PKG, false)));
        assertNotNull(AppTestSupport.awaitText(activity, "注册账号并上传截图"));
        // findText does not wait, so it runs only after the step list has loaded; the hint
        // confirms the reported first step shows as finished.
        assertNotNull(AppTestSupport.findText(activity, activity.getString(R.string.task_finished_hint)));
        ListView steps = find(activity.getCurrentFragment().getView(), ListView.class);
        // Clicks position 2, building a fresh row view from the adapter to hand to the click.
        steps.performItemClick(steps.getAdapter().getView(2, null, steps), 2, 2);
        // The condition is never true, so this only runs the looper for 300 ms.
        AppTestSupport.idleUntil(() -> false, 300);

        // the step's use time reached, the detail page opens its upload page
        EventBus.getInstance().publish(new Placement(-1, ShotUploadFragment.newInstance(null, PKG, "注册账号并上传截图", "1003", "10032", true)));
        assertNotNull(AppTestSupport.awaitText(activity, "个人中心页面"));
        View submit = activity.getCurrentFragment().getView().findViewById(R.id.submit_button_fragmenttaskshotsubmit);

        // nothing picked yet: the page asks for the shots
        assertTrue(AppTestSupport.idleUntil(submit::hasOnClickListeners, 5000));
        submit.performClick();
        assertEquals(activity.getString(R.string.hint_please_choose_shot), AppTestSupport.latestToastText());

        pick(activity, 0);
        pick(activity, 1);

        // a picked file gone before the upload: the stand-in gets no file and the upload fails
        File second = new File(StoragePaths.screenShotDir, "hzb_" + PKG.replace('.', '_') + "_1.png");
        // File _1 is removed after both picks so the upload meets a missing file. The delete must
        // succeed, or the failure asserted below would not come from this step.
        assertTrue(second.delete());
        // Lets 2.1 s pass before each submit tap after the first one.
        AppTestSupport.idleUntil(() -> false, 2100);
        submit.performClick();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.hint_upload_fail)));
        assertTrue(activity.getCurrentFragment() instanceof ShotUploadFragment);

        // Rewrites the same name so the next submit finds the file again.
        screenshot(second.getName());
        AppTestSupport.idleUntil(() -> false, 2100);
        submit.performClick();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.hint_upload_success)));

        // the page closes and the detail page submits the step with the uploaded images
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof TaskDetailFragment, 15000));
        // Polls the account balance through the API until it exceeds 1.29, allowing up to 15 s for
        // the step submission to be credited.
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.await(ApiClient.getApi()).getUsermoney() > 1.29f, 15000));
    }
}
