package com.dalrozo.vj.activity;

import android.view.View;

/**
 * Back while the module was not started through its entry: closes QdiActivity.
 */
class QdiRetryListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiRetryListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
