/*
 * Reacts to a choice in the contact dialog that FansAdapter opens for one UserProfile. It tries to
 * open a QQ chat or to launch WeChat, and shows a bottom toast when that fails.
 */
package com.lemon.handzb.view.adapter;

import com.lemon.hand.R;
import com.lemon.handzb.model2.UserProfile;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.dialog.ListDialog;
import com.lemon.handzb.view.dialog.ListDialogListener;
import com.lemon.handzb.widget.toast.ToastUtils;

class ContactDialogListener implements ListDialogListener {

    final UserProfile task;
    final FansAdapter owner;
    ContactDialogListener(FansAdapter owner,UserProfile task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(ListDialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onItemSelected(ListDialog dialog, int position) {
        // The branch is picked by the text of the chosen entry, not by its position. position
        // indexes the same getCantactStr array that FansAdapter gave the dialog, and any entry
        // other than "联系QQ好友" goes to WeChat.
        if (task.getCantactStr()[position].equals("联系QQ好友")) {
            if (!SystemUtils.openQqChat(owner.context,task.getQq())) {
                ToastUtils.makeBottomToast(owner.context, R.string.contact_failed_qq, 2000).show();
            }
        } else {
            // Only the WeChat app is launched; no contact detail from the profile is passed on.
            if (!SystemUtils.launchWeChat(owner.context) ) {
                ToastUtils.makeBottomToast(owner.context, R.string.contact_failed_weixin, 2000).show();
            }
        }
    }
}
