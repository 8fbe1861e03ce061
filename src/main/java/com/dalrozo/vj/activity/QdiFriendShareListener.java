package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.SpfUtils;

/**
 * Friend share. Nothing happens unless shareItem allows sharing to a friend.
 */
class QdiFriendShareListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiFriendShareListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.shareItem.canShareToFriend()) {
            // On a first share the tip panel is shown instead. shareToWall=false lets the tip's
            // confirm button share to "firend" later.
            if (SpfUtils.isFirstWxShare()) {
                activity.shareTipShowing = true;
                activity.shareTipPanel.setVisibility(View.VISIBLE);
                activity.shareToWall = false;
                if (activity.shareTipNoRemind) {
                    // Here the icon shows the current value, unlike the toggle, which shows the
                    // value after flipping.
                    activity.shareTipCheckView.setImageDrawable(activity.getResources()
                            .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_ok")));
                } else {
                    activity.shareTipCheckView.setImageDrawable(activity.getResources()
                            .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_no")));
                }
            } else {
                activity.shareTipPanel.setVisibility(View.GONE);
                activity.shareTipShowing = false;
                activity.share(activity.shareItem, "firend");
            }

            // Runs in both branches, so the share panel closes whether the tip appears or sharing
            // starts.
            activity.dismissSharePanel();
        }
    }
}
