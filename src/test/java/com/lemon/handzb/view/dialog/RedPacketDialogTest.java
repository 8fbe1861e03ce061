/*
 * Tests RedPacketDialog, which MainActivity offers after launch to a signed-in user who has not
 * had the packet. open waits for that dialog, submit types a code and returns the toast that
 * answers it, and the find helpers walk the dialog's view tree depth-first by type. One test opens
 * the packet with another account's id as the code and checks the balance and the path taken on
 * close; the other checks an unknown code, an empty code and a repeat.
 */
package com.lemon.handzb.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.install.OfferWallFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The invitation-code red packet: a valid code opens it into the balance, others show their error. */
public class RedPacketDialogTest extends AppTestSupport {
    /**
     * Both fields are set by open and read by submit and the tests.
     */
    private MainActivity activity;
    private RedPacketDialog dialog;

    private void open() {
        activity = AppTestSupport.launch();
        // the main page offers the packet to a user whose session has not had it
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog, 10000));
        dialog = (RedPacketDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the code, taps the open button and waits for the toast that answers. */
    private String submit(String code) {
        View root = dialog.getWindow().getDecorView();
        Button button = find(root, Button.class);
        // A condition that never holds makes idleUntil simply run the looper for the full 1100 ms
        // before the code is typed.
        AppTestSupport.idleUntil(() -> false, 1100);
        find(root, EditText.class).setText(code);
        Object before = AppTestSupport.latestToastText();
        button.performClick();
        // The wait ends only when the toast reference differs from the one held before the click
        // and the button is enabled again.
        assertTrue(AppTestSupport.idleUntil(() -> button.isEnabled() && AppTestSupport.latestToastText() != before, 10000));
        return AppTestSupport.latestToastText();
    }

    /**
     * Returns the first view of the type that has a click listener, or null when there is none.
     */
    static <V extends View> V tappable(View view, Class<V> type) {
        return find(view, type, true);
    }

    private static <V extends View> V find(View view, Class<V> type, boolean tappable) {
        // A view is tested before its children; with tappable false, any instance of the type
        // matches.
        if (type.isInstance(view) && (!tappable || view.hasOnClickListeners())) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, tappable);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aValidCodeOpensTheRedPacketIntoTheBalance() {
        AppTestSupport.registerAndLogin("secret1");
        String inviter = AppApplication.getInstance().getLoginUserId();
        // Registering again switches to a second account, so the first account's id can serve as
        // its code.
        AppTestSupport.registerAndLogin("secret1");
        open();

        assertEquals("恭喜您获取1.0元红包！", submit(inviter));
        assertTrue(AppTestSupport.idleUntil(() -> dialog.closeView.getVisibility() == View.VISIBLE, 5000));
        assertNotNull(AppTestSupport.findText(activity, "1.0"));
        // The balance read back from the server must hold the 1.0 packet, within 0.001.
        assertEquals(1.0f, AppTestSupport.await(ApiClient.getApi()).getUsermoney(), 0.001f);

        // closing leads to the newbie tasks
        tappable(dialog.getWindow().getDecorView(), ImageView.class).performClick();
        // Tapping the first clickable image in the dialog closes it and opens OfferWallFragment.
        assertTrue(AppTestSupport.idleUntil(() -> activity.getCurrentFragment() instanceof OfferWallFragment, 5000));
    }

    @Test
    public void anUnknownCodeAndASecondPacketShowTheirErrors() {
        AppTestSupport.registerAndLogin("secret1");
        open();

        // The failure strings come from resources, so they are read through the activity; the
        // empty code first succeeds with a smaller packet, and then a repeat is refused.
        assertEquals(activity.getString(R.string.withdraw_server_failed), submit("99999999"));
        // without a code the packet is smaller
        assertEquals("恭喜您获取0.5元红包！", submit(""));
        assertEquals(activity.getString(R.string.withdraw_account_failed), submit(""));
    }
}
