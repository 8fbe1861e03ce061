package com.dalrozo.vj.download;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

public class DownloadUtil {

	/** Posts a download's result to handler: what = code, obj = the download, data "error" = message. */
	public static void asyncOperation(int code, Handler handler, String message, DownloadData downloadData) {
		Message msg = handler.obtainMessage(code, downloadData);
		msg.getData().putString("error", message);
		handler.sendMessage(msg);
	}

	/** The notification id of a package, given out in order from 1. */
	public static int getNotificationId(Map<String, Integer> ids, String packageName) {
		synchronized (ids) {
			Integer id = ids.get(packageName);
			if (id == null) {
				id = ids.size() + 1;
				ids.put(packageName, id);
			}
			return id;
		}
	}
}
