/*
 * Exercises the share hub, reached from MainActivity's fans tab, against a local server that is
 * started once per class. setUp signs in a user, then a second account that calls submitWithdraw
 * with the first user's id, and finally signs the first user back in, so each test sees exactly
 * one fan. Shares go through ShareSDK: each test sets its outcome with setOutcome and reads the
 * last request back with getLastShare, while the result is checked by the toast the app shows. The
 * poster and the QR card are decoded with ZXing to prove that the code holds the share link, which
 * is the base, then /share/, then the user id.
 */
package com.lemon.handzb.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.dialog.ShareDialog;
import com.lemon.handzb.view.page.MainTabFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

/** The share hub: its link and counts, shares through the ShareSDK stand-in, the fans list, the posters. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareHubTest extends AppTestSupport {
    /**
     * The address returned by startServer; every test shares it, and it is the prefix of each
     * expected share link.
     */
    private static String base;
    /**
     * The id of the first account, whose hub is opened and whose link every share must carry.
     */
    private String userId;
    /**
     * The id of the second account; its row is what the fans list and the detail page show.
     */
    private String fanId;

    @BeforeClass
    public static void serverBase() throws Exception {
        base = AppTestSupport.startServer();
    }

    /** The user, a fan who opens the invitation red packet with the user's code, then the user signed in again. */
    @Before
    public void setUp() {
        // Each test starts with the complete outcome, because an earlier test may have left the
        // outcome set to cancel.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        AppTestSupport.resetDevice();
        String tel = AppTestSupport.registerAndLogin("secret1");
        userId = AppApplication.getInstance().getLoginUserId();
        AppTestSupport.resetDevice();
        AppTestSupport.registerAndLogin("secret2");
        // This is called while signed in as the second account and passes userId, which puts that
        // account under the first user as the one fan counted later.
        AppTestSupport.await(ApiClient.submitWithdraw(userId));
        fanId = AppApplication.getInstance().getLoginUserId();
        AppTestSupport.resetDevice();
        // loginByPhone with the phone kept from the first registration returns a session, and
        // saveSession installs it so that launch opens as the first user.
        AppApplication.getInstance().saveSession(AppTestSupport.await(ApiClient.loginByPhone(tel, "secret1")));
    }

    /** From the start to the share hub (the fans tab), once the user's fan counts have loaded. */
    private static MainActivity openShareHub() {
        MainActivity activity = AppTestSupport.launch();
        // The tabs are waited for, for up to 15000 ms, before the fans tab is clicked, since the
        // server calls at start can be slow.
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof MainTabFragment, 15000));
        AppTestSupport.awaitText(activity, activity.getString(R.string.title_fans)).performClick();
        // Waiting for this row is how the helper knows the hub page is showing before it returns.
        assertNotNull(AppTestSupport.awaitText(activity, "链接邀请1人赚"));
        return activity;
    }

    private static void awaitToast(String text) {
        // The expected text is passed as the failure message, so a timeout names the toast that
        // never appeared.
        assertTrue(text, AppTestSupport.idleUntil(() -> text.equals(AppTestSupport.latestToastText()), 10000));
    }

    /** Picks a target in the share sheet that is showing. */
    private static GridView shareTargets() {
        // A ShareDialog counts only while it is showing, because an earlier dismissed sheet can
        // still be the latest dialog until a new one opens.
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_view);
    }

    @Test
    public void theHubSharesTheStandInsLinkAndReportsSuccessAndCancel() {
        MainActivity activity = openShareHub();
        View page = activity.getCurrentFragment().getView();
        // Built from the server base and the user id, this is the link each share below must carry
        // as titleUrl.
        String link = base + "/share/" + userId;

        AppTestSupport.tapRow(page.findViewById(R.id.action_button));
        GridView targets = shareTargets();
        // There are four targets; positions 0, 1 and 2 are used below, and the recorded platform
        // names of the first two are checked.
        assertEquals(4, targets.getAdapter().getCount());
        targets.performItemClick(null, 0, 0);
        awaitToast(activity.getString(R.string.hint_share_successed));
        // toMap exposes the fields of the last request sent through ShareSDK.
        Map<String, Object> shared = ShareSDK.getLastShare().toMap();
        assertEquals("QQ", shared.get("platform"));
        assertEquals(link, shared.get("titleUrl"));
        assertEquals("邀请好友一起赚", shared.get("text"));

        // The outcome is changed before the second share so that the cancel toast is the one being
        // awaited.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_CANCEL, null);
        AppTestSupport.tapRow(page.findViewById(R.id.action_button));
        shareTargets().performItemClick(null, 1, 1);
        awaitToast(activity.getString(R.string.hint_share_cancel));
        assertEquals("QZone", ShareSDK.getLastShare().toMap().get("platform"));

        // WeChat friends: the logo is fetched from the server first
        AppTestSupport.tapRow(page.findViewById(R.id.action_button));
        shareTargets().performItemClick(null, 2, 2);
        awaitToast(activity.getString(R.string.hint_share_successed));

        // the link row: the share texts in turn, the one chosen is copied and shared with the link
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        AppTestSupport.tapRow(AppTestSupport.findText(activity, "链接收徒"));
        // getRootView of the first text gives the sheet that also holds the copy and share
        // buttons.
        View texts = AppTestSupport.awaitText(activity, "邀请好友一起赚").getRootView();
        AppTestSupport.tapRow(texts.findViewById(R.id.copy_button));
        // After the copy button, the second text is the one showing, and both the shared text and
        // the clipboard below must carry it.
        assertNotNull(AppTestSupport.awaitText(activity, "好友完成任务你也有收益"));
        AppTestSupport.tapRow(texts.findViewById(R.id.share_button));
        shareTargets().performItemClick(null, 0, 0);
        awaitToast(activity.getString(R.string.hint_share_successed));
        assertEquals("好友完成任务你也有收益", ShareSDK.getLastShare().toMap().get("text"));
        assertEquals(link, ShareSDK.getLastShare().toMap().get("titleUrl"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好友完成任务你也有收益", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theFansListShowsTheFanRegisteredUnderTheUsersCode() {
        MainActivity activity = openShareHub();
        AppTestSupport.tapRow(AppTestSupport.findText(activity, "链接邀请1人赚"));
        // The fan's row is labelled ID followed by the fan id; tapping it opens UserDetailFragment
        // for that fan.
        AppTestSupport.tapRow(AppTestSupport.awaitText(activity, "ID" + fanId));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof UserDetailFragment, 5000));
        assertNotNull(AppTestSupport.awaitText(activity, "用户" + fanId));
        assertNotNull(AppTestSupport.awaitText(activity, "使用天数"));
    }

    @Test
    public void aPosterIsSavedWithAQrCodeOfTheShareLink() throws Exception {
        MainActivity activity = openShareHub();
        AppTestSupport.tapRow(AppTestSupport.findText(activity, "主题收徒"));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof PosterFragment, 5000));
        ViewPager pager = AppTestSupport.find(activity.getCurrentFragment().getView(), ViewPager.class);
        // The pager's adapter holds three posters; a child count above zero means at least one
        // page view exists to long-press.
        assertTrue(AppTestSupport.idleUntil(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0, 15000));

        pager.getChildAt(0).performLongClick();
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string._string_save_success)));
        // The long press must have written exactly one file named theme, a single digit and .jpg
        // into StoragePaths.dcimDir.
        File[] saved = new File(StoragePaths.dcimDir).listFiles((dir, name) -> name.matches("theme\\d\\.jpg"));
        assertEquals(1, saved.length);

        // The saved JPEG is decoded back to a bitmap, so the QR reader sees the pixels that were
        // actually written to disk.
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        assertEquals(base + "/share/" + userId, qrText(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)));
    }

    @Test
    public void theQrCardTheStatsCardAndTheStrategyPage() throws Exception {
        MainActivity activity = openShareHub();
        AppTestSupport.tapRow(AppTestSupport.findText(activity, "扫码收徒"));
        assertNotNull(AppTestSupport.awaitText(activity, "ID " + userId));
        ImageView badge = (ImageView) activity.getCurrentFragment().getView().findViewById(R.id.badge_image);
        // The badge is polled until a BitmapDrawable is set, since the QR image arrives after the
        // card's text.
        assertTrue(AppTestSupport.idleUntil(() -> badge.getDrawable() instanceof BitmapDrawable, 10000));
        assertEquals(base + "/share/" + userId, qrText(((BitmapDrawable) badge.getDrawable()).getBitmap()));
        activity.onBackPressed();

        AppTestSupport.tapRow(AppTestSupport.awaitText(activity, "晒单收徒"));
        // The count of one shown here comes from the fan created in setUp.
        assertNotNull(AppTestSupport.awaitText(activity, "粉丝人数：1人"));
        // Submit opens a share sheet, which is dismissed unused before going back.
        AppTestSupport.tapRow(activity.getCurrentFragment().getView().findViewById(R.id.submit_button));
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ShadowDialog.getLatestDialog().dismiss();
        activity.onBackPressed();

        // The avatar is looked up in the invite row's view tree; the wait also requires
        // WelcomeFragment's linear layout to be visible.
        AppTestSupport.tapRow(AppTestSupport.awaitText(activity, "链接邀请1人赚").getRootView().findViewById(R.id.avatar_image));
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof WelcomeFragment
                && activity.getCurrentFragment().getView().findViewById(R.id.linear_layout).getVisibility() == View.VISIBLE, 5000));
    }

    /** Fans of someone else: the server refuses and the page says the data did not load. */
    @Test
    public void anotherUsersFanIsNotShown() {
        MainActivity activity = AppTestSupport.launch();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof MainTabFragment, 15000));
        // userId is the signed-in account itself, not one of its fans, and the page answers with
        // the data-load-failed toast.
        activity.navigateTo(UserDetailFragment.newInstance(userId));
        awaitToast(activity.getString(R.string._string_data_load_failed));
    }

    /**
     * The one QR code in the image. The multi reader tries every trio of finder-pattern candidates:
     * the single reader keeps only the best three, and for some links (the stand-in's port changes
     * each run) data modules pass for a finder pattern and the code is missed.
     */
    private static String qrText(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills the array row by row with ARGB ints, the layout that RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // TRY_HARDER makes ZXing search more thoroughly; exactly one code must be found, so a
        // second stray match also fails the test.
        Result[] codes = new QRCodeMultiReader().decodeMultiple(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        assertEquals(1, codes.length);
        return codes[0].getText();
    }
}
