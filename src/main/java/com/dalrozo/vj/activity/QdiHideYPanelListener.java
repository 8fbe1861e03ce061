/*
 * On click, writes the share tip checkbox into the first-share flag, false when sharetipSelectOk
 * is ticked and true otherwise. It then hides the tip panel without sharing. This has the same
 * effect as QdiDismissYPanelListener.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.SpfUtils;

class QdiHideYPanelListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiHideYPanelListener(QdiActivity activity) {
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
