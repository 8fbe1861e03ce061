/*
 * Hides the share tip panel on click and saves its checkbox. A ticked sharetipSelectOk stores
 * false as the first-share flag, so the wall and friend share listeners later share without
 * opening the tip. An unticked box keeps the flag true.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.SpfUtils;

class QdiDismissYPanelListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiDismissYPanelListener(QdiActivity activity) {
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
    }
}
