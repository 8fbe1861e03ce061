/*
 * Closes the blurred guide panel on click. It stores the inverse of selectOk as the
 * show-guide-panel preference and clears showBlurBg so the back and income clicks work again.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.SpfUtils;

class QdiDismissXPanelListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiDismissXPanelListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpfUtils.setShowGuidePanel(!activity.selectOk);
        activity.blurBg.setVisibility(View.GONE);
        activity.showBlurBg = false;
    }
}
