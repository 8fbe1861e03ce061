/*
 * Covers RegisterFragment in its two uses: a new user registering from the login page, and a
 * WeChat-signed-in user binding a phone from the user center. Both send a code to a fresh random
 * phone, type the code the test server issued, and press the submit button found by its label,
 * since the same page offers either action. The first test then restarts on a reset device and
 * logs in with the new phone and password, which shows the account was kept on the server.
 */
package com.lemon.handzb.view.account;

import static com.lemon.handzb.view.account.AccountSupport.awaitPage;
import static com.lemon.handzb.view.account.AccountSupport.awaitToast;
import static com.lemon.handzb.view.account.AccountSupport.newPhone;
import static com.lemon.handzb.view.account.AccountSupport.sendCode;
import static com.lemon.handzb.view.account.AccountSupport.tap;
import static com.lemon.handzb.view.account.AccountSupport.type;
import static com.lemon.handzb.view.account.AccountSupport.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.page.MainTabFragment;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

/** Registering with the code the stand-in sent, and binding a phone to a WeChat account. */
public class RegisterFragmentTest extends AppTestSupport {

    @Test
    public void newUserRegistersWithTheSentCodeAndLogsInAgainFromAFreshStart() throws Exception {
        MainActivity activity = AppTestSupport.launch();
        // subtitle_view on the login page opens the register page.
        tap(awaitPage(activity, AccountBindFragment.class).getView(), R.id.subtitle_view);
        View page = awaitPage(activity, RegisterFragment.class).getView();

        String tel = newPhone();
        // row_three is the phone field, display_name the send button and country_code the code
        // field, following sendCode's parameter order.
        sendCode(page, R.id.row_three, R.id.display_name, R.id.country_code, tel);
        // display_mobile takes the password; "abc" fails the password rule and must show
        // msg_password_hint.
        type(page, R.id.display_mobile, "abc");
        // The submit button is found by its text: action_register here and action_binding in the
        // binding test.
        Button submit = button(page, activity.getString(R.string.action_register));
        tap(submit);
        String badPassword = activity.getString(R.string.msg_password_hint);
        assertEquals(badPassword, awaitToast(badPassword));
        type(page, R.id.display_mobile, "secret2");
        tap(submit);
        assertNotNull(awaitPage(activity, MainTabFragment.class));

        // Closing the activity and resetting the device removes the local login, so only the
        // server account can let the second login through.
        AppTestSupport.close();
        AppTestSupport.resetDevice();
        activity = AppTestSupport.launch();
        View login = awaitPage(activity, AccountBindFragment.class).getView();
        ((TextView) ((ViewGroup) login.findViewById(R.id.phone_layout)).getChildAt(0)).setText(tel);
        type(login, R.id.password_input, "secret2");
        tap(login, R.id.login_button);
        assertNotNull(awaitPage(activity, MainTabFragment.class));
    }

    @Test
    public void weChatUserBindsAPhoneFromTheUserCenter() throws Exception {
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        // Fresh ids on each run make the WeChat user new to the server, so its phone row starts
        // unbound.
        ShareSDK.setWechatUser("oBind" + System.nanoTime(), "uBind" + System.nanoTime(), "待绑定");
        MainActivity activity = AppTestSupport.launch();
        tap(awaitPage(activity, AccountBindFragment.class).getView(), R.id.close_icon);
        awaitPage(activity, MainTabFragment.class);
        AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)).performClick();
        // level_view is the phone row. The test waits for it to exist and then for the 未绑定 text,
        // and only then taps follow_layout to open the binding page.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.level_view) != null, 10000);
        TextView phoneRow = (TextView) activity.findViewById(R.id.level_view);
        AppTestSupport.idleUntil(() -> "未绑定".equals(phoneRow.getText().toString()), 10000);
        tap(activity.findViewById(R.id.follow_layout));

        View page = awaitPage(activity, RegisterFragment.class).getView();
        String tel = newPhone();
        sendCode(page, R.id.row_three, R.id.display_name, R.id.country_code, tel);
        type(page, R.id.display_mobile, "secret3");
        tap(button(page, activity.getString(R.string.action_binding)));
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.msg_account_success)));
        awaitPage(activity, MainTabFragment.class);
        // phoneRow still refers to the view found earlier, so this waits for that same view to
        // show the new phone once the main tabs return.
        AppTestSupport.idleUntil(() -> tel.equals(phoneRow.getText().toString()), 10000);
        assertEquals(tel, phoneRow.getText().toString());
    }
}
