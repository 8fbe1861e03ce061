/*
 * Click handler that finishes the QdiActivity it holds, with no state checks.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class QdiCloseListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiCloseListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
