/*
 * Sends the result callback for one package's finished download and holds the retry count that
 * ReportCallback reads. report looks up the stored DownloadData for packageName, posts to its
 * callback URL and counts the attempt, stopping at three. report needs the context set by the
 * two-argument constructor. start and stop manage a one-second repeating timer that runs a
 * CountDownTask.
 */
package com.dalrozo.vj.utils;

import android.content.Context;

import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.db.DownloadDbHelper;
import com.dalrozo.vj.download.DownloadData;

import java.util.Timer;
import java.util.TimerTask;

public class RetryReporter {
    Context context;
    String packageName;
    int retryLimit = 180;
    private TimerTask timerTask = null;
    private Timer timer = null;
    int retryCount = 0;

    public RetryReporter(){
        
    }
    public RetryReporter(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
    
    final void report() {
        // The count rises before each request; once it is 3, further calls do nothing.
        if (retryCount!=3) {
            retryCount++;
            ApiClient apiClient = new ApiClient();
            
            Logger.debug("tester", "resultcallback:packageName:"+packageName);
            
            DownloadDbHelper downloadService = DownloadDbHelper.getInstance(context);

            DownloadData downloadData = downloadService.getDownloadData(packageName);

            Logger.debug("tester", "resultcallback:downloadData:"+downloadData);
            Logger.debug("tester", "resultcallback:downloadData:"+downloadData.getCallbackUrl());

            apiClient.sendResultCallback(context,downloadData.getCallbackUrl(), new ReportCallback(this,downloadService, downloadData));
        }
    }

    public void start() {
        // Scheduling happens only while no timer exists, so repeated start calls add no tasks. The
        // task first runs after one second.
        if (timer == null) {
            timer = new Timer();
            timerTask = new CountDownTask(this);
            timer.schedule(timerTask, 1 * 1000, 1 * 1000);
        }
    }

    public void stop() {

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Both are set to null so that a later start can create a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
