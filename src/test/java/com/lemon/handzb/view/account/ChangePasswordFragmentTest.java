/*
 * Walks the password reset. An account is registered and then logged out, and the reset page is
 * opened from the login page. A code is sent to the phone, and a mismatched pair of new passwords
 * is refused with a toast. The matching pair is accepted, and the app returns to the login page,
 * where the new password logs in.
 */
package com.lemon.handzb.view.account;

import static com.lemon.handzb.view.account.AccountSupport.awaitPage;
import static com.lemon.handzb.view.account.AccountSupport.awaitToast;
import static com.lemon.handzb.view.account.AccountSupport.sendCode;
import static com.lemon.handzb.view.account.AccountSupport.tap;
import static com.lemon.handzb.view.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.page.MainTabFragment;

import org.junit.Test;

/** Finding a password: a code to the phone, the new password twice, then a login with it. */
public class ChangePasswordFragmentTest extends AppTestSupport {

    @Test
    public void aNewPasswordSetWithTheSentCodeLetsTheUserLogIn() throws Exception {
        // The device is reset before registering as well, so registerAndLogin starts without a
        // former test's login.
        AppTestSupport.resetDevice();
        String tel = AppTestSupport.registerAndLogin("secret1");
        AppTestSupport.resetDevice();
        MainActivity activity = AppTestSupport.launch();
        tap(awaitPage(activity, AccountBindFragment.class).getView(), R.id.title_view);
        View page = awaitPage(activity, ChangePasswordFragment.class).getView();

        // The arguments are the phone field, the send button and the code field, in that order, as
        // sendCode takes them.
        sendCode(page, R.id.confirm_password_edit, R.id.message_text, R.id.phone_edit, tel);
        // password_edit takes the new password and code_edit its repeat; they differ here to
        // trigger the mismatch toast.
        type(page, R.id.password_edit, "newpass1");
        type(page, R.id.code_edit, "newpass2");
        tap(page, R.id.submit_button_findpasswordfragment);
        String mismatch = activity.getString(R.string.account_verify_password_mismatch);
        assertEquals(mismatch, awaitToast(mismatch));
        type(page, R.id.code_edit, "newpass1");
        tap(page, R.id.submit_button_findpasswordfragment);
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.password_modify_successfully)));

        // After the success message the app goes back to the login page on its own.
        View login = awaitPage(activity, AccountBindFragment.class).getView();
        ((TextView) ((ViewGroup) login.findViewById(R.id.phone_layout)).getChildAt(0)).setText(tel);
        type(login, R.id.password_input, "newpass1");
        tap(login, R.id.login_button);
        assertNotNull(awaitPage(activity, MainTabFragment.class));
    }
}
