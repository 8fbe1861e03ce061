/*
 * Click handler that only calls hideBottom on the QdiActivity it holds.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class QdiReloadListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiReloadListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideBottom();
    }
}
