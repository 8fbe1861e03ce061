/*
 * Handles the reply to one result report sent by RetryReporter. On success it deletes the stored
 * DownloadData for the app and clears the current-task flag. It then shows a toast, broadcasts a
 * success action suffixed with the package name and removes the package from the service's running
 * tasks. On failure or error it asks the reporter to try again until retryCount reaches 3, then
 * does the same cleanup with a failure broadcast. owner.context must be the DownloadService, since
 * both paths cast it.
 */
package com.dalrozo.vj.utils;

import android.content.Intent;
import android.widget.Toast;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.db.DownloadDbHelper;
import com.dalrozo.vj.download.DownloadData;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;

import org.json.JSONObject;

class ReportCallback extends ApiCallback<JSONObject> {
    private final DownloadDbHelper downloadService;
    private final DownloadData downloadData;
    final RetryReporter owner;

    ReportCallback(RetryReporter owner, DownloadDbHelper downloadService,
            DownloadData downloadData) {
        this.owner = owner;
        this.downloadService = downloadService;
        this.downloadData = downloadData;
    }
    @Override
    public void onSuccess(JSONObject result, boolean hitCache) {
        Logger.debug("tester", "resultcallback:"+result.toString());

        downloadService.deleteDownloadData(downloadData.getAppName());
        SpfUtils.setCurrentTask(false);

        try {
            // Toast failures are only logged, so the broadcast and cleanup still run.
            Toast.makeText(owner.context, "任务完成了", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.info("tester", e.getMessage());
            e.printStackTrace();
        }
        
        //发送完成的广播
        Intent intent = new Intent();
        intent.setAction("com.message_count_down_succee"+owner.packageName);
        intent.putExtra("callbackPackageName", owner.packageName);
        owner.context.sendBroadcast(intent);
        
        ((DownloadService)owner.context).runningTasks.remove(owner.packageName);
    }

    /**
     * Handled like a failure: retries, then cleans up and broadcasts the failure.
     */
    @Override
    public void onError(ApiError error, String msg) {
        onFail(null, msg);
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        try {
            Toast.makeText(owner.context, "任务完成了 上报失败了"+owner.retryCount, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.info("tester", e.getMessage());
            e.printStackTrace();
        }
      
        Logger.debug("tester", "resultcallback error" + errMsg);
        // report raises retryCount before each request, so this branch is reached when the third
        // attempt fails. Earlier failures call report again straight away, with no wait.
        if (owner.retryCount==3) {
            
            downloadService.deleteDownloadData(downloadData.getAppName());
            SpfUtils.setCurrentTask(false);
            
            //发送完成的广播
            Intent intent = new Intent();
            intent.setAction("com.message_count_down_faile"+owner.packageName);
            intent.putExtra("callbackPackageName", owner.packageName);
            owner.context.sendBroadcast(intent);
            SpfUtils.setCurrentTask(false);
            ((DownloadService)owner.context).runningTasks.remove(owner.packageName);
            
           } else {
            owner.report();
           }
    }

}
