package com.dalrozo.vj.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0: a page arrived, the list shows it. Message 1: the load failed, the list stops loading.
 */
class QdiHandler extends Handler {
    final QdiActivity activity;

    QdiHandler(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.refreshList();
        } else {
            activity.listView.finishLoading(2);
        }
    }
}
