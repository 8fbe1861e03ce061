/*
 * Exercises the login page through the running app: a phone-and-password login, checked first
 * locally and then by the server, and WeChat sign-in, whose outcome is set on ShareSDK before each
 * tap. Taps go through AccountSupport, which waits out the app's tap interval, and pages are
 * awaited by fragment class. setUp sets a completing outcome, so a test that chooses none signs in
 * normally.
 */
package com.lemon.handzb.view.account;

import static com.lemon.handzb.view.account.AccountSupport.awaitPage;
import static com.lemon.handzb.view.account.AccountSupport.awaitToast;
import static com.lemon.handzb.view.account.AccountSupport.tap;
import static com.lemon.handzb.view.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.page.MainTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/** The login page: phone and password, and WeChat sign-in through the ShareSDK stand-in. */
public class AccountBindFragmentTest extends AppTestSupport {

    @Before
    public void setUp() {
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
    }

    @Test
    public void phoneLoginChecksTheFieldsThenTheServerThenOpensTheMainTabs() {
        // An account with password secret1 is created, then resetDevice drops the login so the
        // launch lands on the login page.
        String tel = AppTestSupport.registerAndLogin("secret1");
        AppTestSupport.resetDevice();
        MainActivity activity = AppTestSupport.launch();
        View page = awaitPage(activity, AccountBindFragment.class).getView();

        // With both fields empty the user-name check fails first and no request is made, so no
        // loading dialog appears.
        tap(page, R.id.login_button);
        assertEquals(activity.getString(R.string.error_user_name), AppTestSupport.latestToastText());
        assertNull("no request, no loading dialog", ShadowDialog.getLatestDialog());

        ((TextView) ((ViewGroup) page.findViewById(R.id.phone_layout)).getChildAt(0)).setText(tel);
        // The phone goes into the first child of phone_layout on the line above. The wrong
        // password then reaches the server, whose message shows as a toast along with the
        // login_error text.
        type(page, R.id.password_input, "wrong1");
        tap(page, R.id.login_button);
        assertEquals("密码错误", awaitToast("密码错误"));
        assertNotNull(AppTestSupport.findText(activity, activity.getString(R.string.login_error)));

        type(page, R.id.password_input, "secret1");
        tap(page, R.id.login_button);
        // The right password opens the main tabs and leaves a non-empty user token.
        assertNotNull(awaitPage(activity, MainTabFragment.class));
        assertFalse(TextUtils.isEmpty(AppApplication.getInstance().getUserToken()));
    }

    @Test
    public void weChatSignInReportsCancelAndMissingClientThenLogsIn() {
        MainActivity activity = AppTestSupport.launch();
        View page = awaitPage(activity, AccountBindFragment.class).getView();

        ShareSDK.setOutcome(ShareSDK.OUTCOME_CANCEL, null);
        // close_icon starts WeChat sign-in here, and each tap uses whatever outcome was set just
        // before it.
        tap(page, R.id.close_icon);
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.login_wechat_cancel)));

        // An error carrying WechatClientNotExistException must show the error_no_wechat toast.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_ERROR, new WechatClientNotExistException());
        tap(page, R.id.close_icon);
        String noClient = activity.getString(R.string.error_no_wechat);
        assertEquals(noClient, awaitToast(noClient));

        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        // nanoTime makes both ids new on each run, so the server sees ids it has not seen before.
        ShareSDK.setWechatUser("oLogin" + System.nanoTime(), "uLogin" + System.nanoTime(), "微信登录者");
        tap(page, R.id.close_icon);
        assertNotNull(awaitPage(activity, MainTabFragment.class));
        assertTrue(AppApplication.getInstance().getLoginUserId().length() > 0);
    }
}
