/*
 * Turns each start intent into a download: its extras fill a DownloadData, which is saved to
 * DownloadDbHelper before a DownloadThread starts on it. Results come back as messages to a
 * handler on the main looper, so handleMessage always runs on the main thread. A finished download
 * updates the package's notification and starts at most one RetryReporter per package, which is
 * kept in runningTasks. A failed download updates the notification and is marked failed in
 * DownloadTaskDb. Notification ids live in a static map keyed by package name, so one package
 * always reuses its own notification.
 */
package com.dalrozo.vj.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.dalrozo.vj.db.DownloadDbHelper;
import com.dalrozo.vj.db.DownloadTaskDb;
import com.dalrozo.vj.download.DownloadData;
import com.dalrozo.vj.download.DownloadUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the downloads DownloadHelper queues, one DownloadThread each, and shows them as notifications. A finished
 * download starts the RetryReporter of its package, which reports the task's completion.
 */
public class DownloadService extends Service implements Handler.Callback {
	public static String TAG = "DownloadService";
	private static final String CHANNEL = "vj_download";
	/**
	 * Indexed directly by the state of sendNofication (1 to 3); entry 0 only keeps those numbers
	 * aligned with the array.
	 */
	private static final String[] STATES = {"", "正在下载", "下载完成", "下载失败"};

	/** Notification ids by package name. */
	public static final Map<String, Integer> notificationIds = new HashMap<String, Integer>();

	/** The completion reporters by package name, until their report is done. */
	public final Map<String, RetryReporter> runningTasks = new ConcurrentHashMap<String, RetryReporter>();

	/**
	 * Because this handler uses the main looper, the containsKey-then-put in handleMessage never
	 * runs concurrently with itself, even if two download threads post at once.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper(), this);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String packageName = intent.getStringExtra("packageName");
		DownloadData data = new DownloadData();
		data.setUrl(intent.getStringExtra("url"));
		data.setPackageName(packageName);
		data.setTitle(intent.getStringExtra("displayname"));
		// The display name fills both the title and the app name.
		data.setAppName(intent.getStringExtra("displayname"));
		data.setCallbackUrl(intent.getStringExtra("reportUrl"));
		data.setSavePath(intent.getStringExtra("savePath"));
		data.setFileName(intent.getStringExtra("fileName"));
		data.setRequestMethod(intent.getStringExtra("requestMethodName"));
		data.setExtraParam(intent.getStringExtra("content"));
		// The int extra "requestType" becomes the task id, and it is 0 when the extra is absent.
		data.setTaskId(intent.getIntExtra("requestType", 0));
		// The row is saved before the thread starts, so it exists before any progress is written.
		DownloadDbHelper.getInstance(this).saveDownloadData(data);
		new DownloadThread(this, 0, data, packageName).start();
		// START_NOT_STICKY means the system does not recreate the service with a null intent after
		// the process is killed, so intent is not null here.
		return START_NOT_STICKY;
	}

	/** The result a Downloader posts: 100008 finished, anything else failed. */
	@Override
	public boolean handleMessage(Message msg) {
		DownloadData data = (DownloadData) msg.obj;
		String packageName = data.getPackageName();
		int id = DownloadUtil.getNotificationId(notificationIds, packageName);
		// A second success for the same package still refreshes the notification, but it only
		// starts a reporter when none is registered yet.
		if (msg.what == 100008) {
			sendNofication(id, data.getTitle(), 2);
			// Two ranges finishing together may both report the end.
			if (!runningTasks.containsKey(packageName)) {
				RetryReporter reporter = new RetryReporter(this, packageName);
				runningTasks.put(packageName, reporter);
				reporter.start();
			}
		} else {
			sendNofication(id, data.getTitle(), 3);
			// No reporter is started on failure; only the task's row is marked.
			DownloadTaskDb.getInstance(this).markFailed(packageName);
		}
		return true;
	}

	/** state: 1 downloading, 2 finished, 3 failed. */
	public void sendNofication(int id, String title, int state) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Notification channels exist only from API 26 on. Creating a channel that already exists
		// leaves it in place, so calling this on every notification is harmless.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(
					new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
		}
		Notification notification = new NotificationCompat.Builder(this, CHANNEL)
				.setSmallIcon(state == 1 ? android.R.drawable.stat_sys_download
						: android.R.drawable.stat_sys_download_done)
				.setContentTitle(title)
				.setContentText(STATES[state])
				.build();
		// Reusing the package's id replaces its previous notification instead of adding a new one.
		manager.notify(id, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}
}
