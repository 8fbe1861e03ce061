package com.dalrozo.vj.activity;

import android.view.View;

/**
 * Click handler whose only effect is to call hideBottom on the QdiActivity it holds.
 */
class QdiRefreshListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiRefreshListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideBottom();
    }
}
