package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.SpfUtils;

/**
 * Wall share. Nothing happens unless shareItem allows sharing to the wall.
 */
class QdiWallShareListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiWallShareListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.shareItem.canShareToWall()) {
            // on the first share the tip panel is shown instead of sharing right away
            if (SpfUtils.isFirstWxShare()) {
                activity.shareTipShowing = true;
                activity.shareTipPanel.setVisibility(View.VISIBLE);
                // Remembered so the tip's confirm button later shares to "wall", not "firend".
                activity.shareToWall = true;
                if (activity.shareTipNoRemind) {
                    // The icon reflects the current shareTipNoRemind value without flipping it.
                    activity.shareTipCheckView.setImageDrawable(activity.getResources()
                            .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_ok")));
                } else {
                    activity.shareTipCheckView.setImageDrawable(activity.getResources()
                            .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_no")));
                }
            } else {
                activity.shareTipPanel.setVisibility(View.GONE);
                activity.shareTipShowing = false;
                activity.share(activity.shareItem, "wall");
            }

            // Runs in both branches, so the share panel closes whether the tip appears or sharing
            // starts.
            activity.dismissSharePanel();
        }
    }
}
