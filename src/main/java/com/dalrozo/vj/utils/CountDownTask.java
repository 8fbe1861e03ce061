/*
 * Timer tick that counts down a RetryReporter's retryLimit by one per run and logs it. When the
 * count hits zero, the reporter reports, stops and is reset to 180. A failure resets the count,
 * tells listeners by broadcast and removes the task from the DownloadService's running tasks.
 */
package com.dalrozo.vj.utils;

import android.content.Intent;

import java.util.TimerTask;

class CountDownTask extends TimerTask {
    final RetryReporter task;

    CountDownTask(RetryReporter reporter) {
        this.task = reporter;
    }

    @Override
    public void run() {
        try {
            this.task.retryLimit--;
            Logger.debug("countdown", this.task.retryLimit + ":");
            // The check is equality only, so a counter starting at 180 fires on the 180th run.
            if (this.task.retryLimit == 0) {
                this.task.report();
                this.task.stop();
                this.task.retryLimit = 180;
            }
        } catch (Exception e) {
            // The failure broadcast action is the fixed prefix followed by the package name. The
            // cast below assumes the reporter's context is the DownloadService itself.
            this.task.retryLimit = 180;
            Intent intent = new Intent();
            intent.setAction("com.message_count_down_faile" + this.task.packageName);
            intent.putExtra("callbackPackageName", this.task.packageName);
            this.task.context.sendBroadcast(intent);
            SpfUtils.setCurrentTask(Boolean.valueOf(false));
            Logger.error("countdown", "run:" + e.getMessage());
            ((DownloadService) this.task.context).runningTasks.remove(this.task.packageName);
            e.printStackTrace();
        }
    }
}
