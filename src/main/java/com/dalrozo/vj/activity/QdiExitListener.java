package com.dalrozo.vj.activity;

import android.content.DialogInterface;

/**
 * "退出" of the permission dialog: closes the task list.
 */
class QdiExitListener implements DialogInterface.OnClickListener {
    final QdiActivity activity;

    QdiExitListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
