/*
 * Starts an app download. downloadSoft2 first checks for an SD card. Without one, it reports and
 * posts an error message and marks the task failed in DownloadTaskDb. Otherwise it records the
 * task and starts DownloadService with an intent. putDownloadExtras writes the request fields that
 * DownloadService reads back by key.
 */
package com.dalrozo.vj.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dalrozo.vj.config.WeiboConfig;
import com.dalrozo.vj.db.DownloadTaskDb;
import com.dalrozo.vj.model.ResultReporter;

public class DownloadHelper {
	private static String tag = "DownloadFile";

	/**
	 * Writes each argument under a fixed key; a null intent is left untouched and the call does
	 * nothing.
	 */
	public static void putDownloadExtras(Intent intent,
			String url, int requestType, String content,
			String requestMethodName, String requestAction, String savePath,
			String fileName)
  {
    if (intent == null)
      return;
    intent.putExtra("fileName", fileName);
    intent.putExtra("savePath", savePath);
    intent.putExtra("requestMethodName", requestMethodName);
    intent.putExtra("content", content);
    intent.putExtra("requestType", requestType);
    intent.putExtra("requestAction", requestAction);
    intent.putExtra("url", url);
  }

	/**
	 * The handler and context must be non-null on both paths. The database entry is added before
	 * the service starts, so the service can find the task by packageName.
	 */
	public void downloadSoft2(final String url, final String packageName, final String displayName,
			final String resportUrl, final Context context, final Handler handler, final String adunitid) {
		Message message=null;
		boolean isSDCardExist = StorageUtils.hasSdCard();
		if (!isSDCardExist){
				message=new Message();
				// Message code 100026 with requestType 4 marks the no-storage failure. It is
				// passed to ResultReporter and to the handler, then the package is marked failed
				// in the database.
				message.what=100026;
				message.getData().putString("error", "Error:亲,没有检测到内存卡，不能下载应用哦!");
				message.getData().putString("packageName", packageName);
				message.getData().putInt("requestType", 4);
				ResultReporter.report(context, message, true);
				handler.sendMessage(message);
				DownloadTaskDb dbManager=DownloadTaskDb.getInstance(context);
				dbManager.markFailed(packageName);
				return;
		}
		
		DownloadTaskDb dbManager=DownloadTaskDb.getInstance(context);
		Logger.debug(this.tag, "downloadSoft() -- the url is:" + url
				+ ";the packageName is:" + packageName);
		Logger.info(this.tag, "getUrl() -- the resportUrl is:" + resportUrl);
		Intent intent = new Intent();
		intent.setClass(context, DownloadService.class);
		// The APK file name is the package name plus ".apk", e.g. "com.example.app" becomes
		// "com.example.app.apk".
		String fileName = packageName + ".apk";
		dbManager.addTask(packageName);
		// requestType 0, method "POST", action "requestDownload", and a save directory of basePath
		// plus "download".
		putDownloadExtras(intent, url, 0, null, "POST",
				"requestDownload", WeiboConfig.basePath + "download", fileName);
		intent.putExtra("reportUrl", resportUrl);
		intent.putExtra("displayname", displayName);
		intent.putExtra("packageName", packageName);
		intent.putExtra("adunitid", adunitid);
		context.startService(intent);
	}
}
