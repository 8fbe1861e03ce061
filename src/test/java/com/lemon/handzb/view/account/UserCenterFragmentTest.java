/*
 * Checks the user center of a freshly registered phone account. It verifies the id, the user name
 * and the phone shown from the server, then binds WeChat from the fans row and opens a settings
 * menu entry. listIn walks the view tree depth first to reach the menu's ListView, which the test
 * finds through the root view rather than by id.
 */
package com.lemon.handzb.view.account;

import static com.lemon.handzb.view.account.AccountSupport.awaitPage;
import static com.lemon.handzb.view.account.AccountSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.AppTestSupport;
import com.lemon.hand.R;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.page.MainTabFragment;
import com.lemon.handzb.view.page.WebFragment;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

/** The user center: the profile the server holds, binding WeChat, and a menu entry. */
public class UserCenterFragmentTest extends AppTestSupport {

    @Test
    public void showsTheProfileBindsWeChatAndOpensAMenuPage() {
        AppTestSupport.resetDevice();
        String tel = AppTestSupport.registerAndLogin("secret1");
        String id = AppApplication.getInstance().getLoginUserId();
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        ShareSDK.setWechatUser("oCenter" + System.nanoTime(), "uCenter" + System.nanoTime(), "微信昵称");
        MainActivity activity = AppTestSupport.launch();
        awaitPage(activity, MainTabFragment.class);
        AppTestSupport.awaitText(activity, activity.getString(R.string.title_myth)).performClick();

        // The id line and the name 用户 followed by the id must both show for the new account.
        assertNotNull(AppTestSupport.awaitText(activity, "ID " + id));
        assertNotNull(AppTestSupport.findText(activity, "用户" + id));
        assertEquals(tel, ((TextView) activity.findViewById(R.id.level_view)).getText().toString());
        TextView weChatRow = (TextView) activity.findViewById(R.id.tag_view);
        assertEquals("未绑定", weChatRow.getText().toString());

        // fans_layout binds the WeChat user set above. The tag_view row then changes from 未绑定 to
        // 已绑定, and the WeChat nickname appears.
        tap(activity.findViewById(R.id.fans_layout));
        assertNotNull(AppTestSupport.awaitText(activity, activity.getString(R.string.addCustomer_succeed)));
        AppTestSupport.idleUntil(() -> "已绑定".equals(weChatRow.getText().toString()), 10000);
        assertEquals("已绑定", weChatRow.getText().toString());
        assertNotNull(AppTestSupport.findText(activity, "微信昵称"));

        // The list is searched from the root view of settings_layout, so it need not sit under
        // that layout.
        ListView menu = listIn(activity.findViewById(R.id.settings_layout).getRootView());
        // Position 3 is clicked with id 3 and a freshly built row view, and that entry must open a
        // WebFragment.
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        assertNotNull(awaitPage(activity, WebFragment.class));
    }

    private static ListView listIn(View view) {
        // Depth first: the view itself, then each child in order. The first ListView found wins,
        // and null means there is none; a view that is not a ViewGroup ends the loop at once.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
