/*
 * Starts a timeline share of currentShare, ignoring the click when canShareToWall is false. While
 * the first-share flag is set, it opens the share tip panel with shareToWall set to true, so
 * QdiShareTargetListener later picks the "wall" channel, and shows the tick image for
 * sharetipSelectOk. Once the flag is cleared, it hides the panel and calls shareWithChannel with
 * "wall" directly.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.SpfUtils;

class QdiWallShareListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiWallShareListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentShare.canShareToWall()) {
            // on the first share the tip panel is shown instead of sharing right away
            if (SpfUtils.isFirstWxShare()) {
                activity.showSharetip = true;
                activity.sharetip.setVisibility(View.VISIBLE);
                activity.shareToWall = true;
                if (activity.sharetipSelectOk) {
                    activity.sharetipSelectImg.setImageDrawable(activity.getResources()
                            .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_ok")));
                } else {
                    activity.sharetipSelectImg.setImageDrawable(activity.getResources()
                            .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_no")));
                }
            } else {
                activity.sharetip.setVisibility(View.GONE);
                activity.showSharetip = false;
                activity.shareWithChannel(activity.currentShare, "wall");
            }

            // hideBottom runs after either branch, but not when wall sharing is not allowed.
            activity.hideBottom();
        }
    }
}
