/*
 * Closes the blurred guide panel and saves the show-guide-panel preference: false when selectOk is
 * ticked, true otherwise. The effect is the same as QdiDismissXPanelListener, written as an
 * if/else.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.SpfUtils;

class QdiToggleXPanelListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiToggleXPanelListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectOk) {
            SpfUtils.setShowGuidePanel(false);
        } else {
            SpfUtils.setShowGuidePanel(true);
        }

        activity.blurBg.setVisibility(View.GONE);
        activity.showBlurBg = false;
    }
}
