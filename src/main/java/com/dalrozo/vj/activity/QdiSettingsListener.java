package com.dalrozo.vj.activity;

import android.content.DialogInterface;

/**
 * "去设置" of the permission dialog: opens the app's system settings.
 */
class QdiSettingsListener implements DialogInterface.OnClickListener {
    final QdiActivity activity;

    QdiSettingsListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
