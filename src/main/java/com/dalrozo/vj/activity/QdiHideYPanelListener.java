package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.SpfUtils;

/**
 * Closes the share tip without sharing, but still saves the no-remind choice.
 */
class QdiHideYPanelListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiHideYPanelListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.shareTipNoRemind) {
            SpfUtils.setFirstWxShare(false);
        } else {
            SpfUtils.setFirstWxShare(true);
        }

        activity.shareTipPanel.setVisibility(View.GONE);
        activity.shareTipShowing = false;
    }
}
