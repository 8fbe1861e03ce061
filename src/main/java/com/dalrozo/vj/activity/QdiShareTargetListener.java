/*
 * Confirms the share tip panel. It saves the first-share flag from sharetipSelectOk, as the
 * dismiss listeners do, and hides the panel. It then shares currentShare to "wall" or "firend"
 * according to shareToWall, which the wall and friend share listeners set before opening the
 * panel.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.SpfUtils;

class QdiShareTargetListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiShareTargetListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.sharetipSelectOk) {
            SpfUtils.setFirstWxShare(false);
        } else {
            SpfUtils.setFirstWxShare(true);
        }

        activity.sharetip.setVisibility(View.GONE);
        activity.showSharetip = false;
        if (activity.shareToWall) {
            activity.shareWithChannel(activity.currentShare, "wall");
        } else {
            activity.shareWithChannel(activity.currentShare, "firend");
        }
    }
}
