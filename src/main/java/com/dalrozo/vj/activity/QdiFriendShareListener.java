/*
 * Starts a friend share of activity.currentShare, and only when canShareToFriend allows it. While
 * the first-share flag in SpfUtils is set, it opens the share tip panel instead of sharing. It
 * sets shareToWall to false so QdiShareTargetListener later picks "firend", and shows the tick
 * image matching sharetipSelectOk. Otherwise it hides the panel and shares at once through
 * shareWithChannel.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.SpfUtils;

class QdiFriendShareListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiFriendShareListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentShare.canShareToFriend()) {
            if (SpfUtils.isFirstWxShare()) {
                activity.showSharetip = true;
                activity.sharetip.setVisibility(View.VISIBLE);
                activity.shareToWall = false;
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
                activity.shareWithChannel(activity.currentShare, "firend");
            }

            // hideBottom runs after either branch, but not when the content cannot be shared to a
            // friend.
            activity.hideBottom();
        }
    }
}
