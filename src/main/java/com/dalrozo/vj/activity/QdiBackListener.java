/*
 * A back click finishes QdiActivity and reports status 2 to the TaskStatusHub listener when one is
 * set. The click is ignored while the blurred guide background (showBlurBg) is up.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.f.TaskStatusHub;

class QdiBackListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiBackListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.showBlurBg) {
            activity.finish();
            if (TaskStatusHub.listener != null) {
                TaskStatusHub.listener.onStatus(2);
            }
        }
    }
}
