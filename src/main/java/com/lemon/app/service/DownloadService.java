/*
 * Downloads APK files by URL, shows a progress notification for each one and installs each file
 * when it is done. Start and cancel requests arrive as intents from startDownloadTask and
 * cancelDownload, and onStartCommand turns them into enqueueDownload or cancelTask. The URL-keyed
 * maps notifyIds, names and tasks track active downloads, while queue holds downloads waiting for
 * a slot. A finish, failure or cancel calls startNextQueued. One client can bind, and only events
 * for bindUrl reach it through binder.
 */
package com.lemon.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.manager.NotificationHelper;
import com.lemon.handzb.http.RequestManager;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.Logger;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Subscription;
import rx.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class DownloadService extends Service {

    private static final String TAG = DownloadService.class.getSimpleName();

    /**
     * True between onBind or onRebind and onUnbind; gates every binder notification.
     */
    private boolean bound;
    /**
     * Created in onCreate; package-visible so DownloadProgressListener can push progress through
     * it.
     */
    ServiceBinder<DownloadService> binder;
    private Intent notifyIntent;

    private BroadcastReceiver cleanReceiver;

    /**
     * An entry marks a URL as active with a shown notification; enqueueDownload counts these
     * entries for the limit and the duplicate check.
     */
    private HashMap<String, Integer> notifyIds = new HashMap<String, Integer>();
    private HashMap<String, String> names = new HashMap<String, String>();
    /**
     * Live download subscriptions, kept so cancelTask and onDestroy can stop them.
     */
    private HashMap<String, Subscription> tasks = new HashMap<String, Subscription>();
    /**
     * URLs waiting for a slot, started first in, first out.
     */
    private Queue<String> queue = new LinkedList<String>();

    /**
     * Title read by showProgressNotification, so it must be set just before that call.
     */
    private String currentName;
    /**
     * The single URL whose events go to the bound client; null while no client is bound.
     */
    private String bindUrl;

    private void registerCleanReceiver() {
        cleanReceiver = new CacheClearReceiver(this);
        this.registerReceiver(cleanReceiver, new IntentFilter(StoragePaths.openSelfAction));
    }

    public static void startDownload(Context context, String url) {
        startDownloadTask(context, null, url, null);
    }

    public static void startDownloadTask(Context context, String name, String url, String bindUrl) {
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("bind_url", bindUrl);
        context.startService(intent);
    }

    private void updateBindUrl(Intent intent) {
        if (intent != null) {
            String ourl = intent.getStringExtra("bind_url");
            // An empty or missing extra keeps the previous value, so a plain startDownload does
            // not clear it.
            if (!TextUtils.isEmpty(ourl) && !ourl.equals(bindUrl)) {
                this.bindUrl = ourl;
            }
        }
    }

    void reportStart(Long v) {
        // a download done within the 200 ms has already reported its file
        if (bound && tasks.containsKey(bindUrl)) {
            binder.notifyProgress(0);
        }
    }

    private void cancelTask(String url) {
        // Only a URL with a live subscription is cancelled; a queued one is not in tasks and stays
        // queued.
        if (tasks.containsKey(url)) {
            SubscriptionUtils.cancelSubscription(tasks.get(url));

            tasks.remove(url);
            NotificationHelper.getInstance().cancelNotification(notifyIds.get(url));
            notifyIds.remove(url);
            names.remove(url);
            // The freed slot goes to the next queued URL.
            startNextQueued();
        }
    }

    void updateProgress(String url, int progress) {
        // Does nothing once the URL's notification entry is gone, e.g. after 100 or a failure.
        if (notifyIds.containsKey(url)) {
            // 100 ends the download: the notification goes away and the URL may be enqueued again.
            if (progress == 100) {
                NotificationHelper.getInstance().cancelNotification(notifyIds.get(url));
                notifyIds.remove(url);
                names.remove(url);
            } else if (progress == -1) {
                NotificationHelper.getInstance().showNotificationWithId(names.get(url), getString(R.string.download_failed), getNotifyIntent(), notifyIds.get(url));
                notifyIds.remove(url);
                names.remove(url);
            } else {
                NotificationHelper.getInstance().showNotificationWithId(names.get(url), "下载进度: " + progress + "%", getNotifyIntent(), notifyIds.get(url));
            }
        }
    }

    void finishDownload(String url, File file) {
        // The threshold is 100 * 1024 = 102400 bytes; a 50 KB file is deleted and goes through
        // failDownload.
        if (FileUtils.getFileSize(file) < 100 * 1024) {
            file.delete();
            // too small for an APK: reported as a failed download
            failDownload(url, new IllegalAccessError("apk file smaller"));
        } else {
            SystemUtils.installApk(this, file);

            if (isBoundTo(url)) {
                binder.notifyFile(file);
            }

            tasks.remove(url);
            startNextQueued();
        }
    }

    private void enqueueDownload(String url, String name) {
        // A URL already active or already waiting is refused with a toast.
        if (!notifyIds.containsKey(url) && !queue.contains(url)) {
            // The name is stored before the limit check, so a queued URL still has its title when
            // it starts.
            names.put(url, TextUtils.isEmpty(name) ? CommonUtils.getApkFileName(url) : name);
            // More than 3 means 4 or more; with 4 active notifications, a fifth request is queued.
            if (notifyIds.size() > 3) {
                if (queue.offer(url)) {
                    ToastUtils.makeBottomToast(this, R.string.download_max_tip, 2000).show();
                } else {
                    ToastUtils.makeBottomToast(this, R.string.download_cant_be_add, 2000).show();
                }
            } else {
                startTask(url);
            }
        } else {
            ToastUtils.makeBottomToast(this, R.string.download_task_exist, 2000).show();
        }
    }

    void failDownload(String url, Throwable t) {
        if (isBoundTo(url)) {
            binder.notifyError(t);
        }
        updateProgress(url, -1);
        tasks.remove(url);
        startNextQueued();
    }

    private void startNextQueued() {
        // poll returns null on an empty queue, which the isEmpty check covers.
        String url = queue.poll();
        if (!TextUtils.isEmpty(url)) {
            startTask(url);
        }
    }

    public static void cancelDownload(Context context, String url) {
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        // Handled in onStartCommand, where a cancel URL takes precedence over a download URL.
        intent.putExtra("cancel_url", url);
        context.startService(intent);
    }

    private void startTask(String url) {
        if (!TextUtils.isEmpty(url)) {
            String filePath = StoragePaths.downloadDir + CommonUtils.getApkFileName(url);
            // A file already at the target path is installed without downloading, then the next
            // queued URL starts.
            if (FileUtils.fileExists(filePath)) {
                File file = new File(StoragePaths.downloadDir + CommonUtils.getApkFileName(url));
                SystemUtils.installApk(getApplicationContext(), file);

                if (isBoundTo(url)) {
                    binder.notifyFile(file);
                }
                startNextQueued();
            } else {
                currentName = names.get(url);
                // Registers the URL in notifyIds at 0%, which counts it against the limit.
                showProgressNotification(url);
                // Fires once after 200 ms on the main thread to call reportStart.
                Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(CreateDownloadSuccessCallback.create(this));
                // The file name is derived from the URL the same way as in the existence check, so
                // a later request for this URL finds the file.
                Subscription subscription = RequestManager.getInstance().download(url, StoragePaths.downloadDir, CommonUtils.getApkFileName(url), DownloadService.TAG, new DownloadProgressListener(this, url))
                        .subscribe(DownloadFileCallback.create(this, url), DownloadErrorCallback.create(this, url));
                tasks.put(url, subscription);
            }
        }
    }

    private Intent getNotifyIntent() {
        // Built once and shared by all notifications; its action is the one CacheClearReceiver is
        // registered for.
        if (notifyIntent == null) {
            notifyIntent = new Intent(StoragePaths.openSelfAction);
        }
        return notifyIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        bound = true;
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        // Cleared along with the listener, so no event targets a client that has gone.
        bindUrl = null;
        binder.setListener(null);
        // Returning true makes the system call onRebind on the next bind.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        bound = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder must exist before any bind or task callback uses it.
        binder = new ServiceBinder<DownloadService>(this);
        registerCleanReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent can be null when the system restarts the service; nothing is done then.
        if (intent != null) {
            String url = intent.getExtras().getString("url");
            String cancelUrl = intent.getExtras().getString("cancel_url");
            String name = intent.getExtras().getString("name");

            // Updated first, so a task started below already reports to the new bound URL.
            updateBindUrl(intent);

            if (!TextUtils.isEmpty(cancelUrl)) {
                this.cancelTask(cancelUrl);
            } else if (!TextUtils.isEmpty(url)) {
                this.enqueueDownload(url, name);
            } else {
                Logger.log(TAG, "onStartCommand: 无效的意图");
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    final boolean isBoundTo(String url) {
        // Calls equals on url, so callers must pass a non-null URL.
        return bound && url.equals(bindUrl);
    }

    private void showProgressNotification(String url) {
        // updateProgress reuses the returned id to rewrite or cancel this same notification.
        notifyIds.put(url, NotificationHelper.getInstance().showNotificationWithText(currentName, "下载进度:  0%", getNotifyIntent()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(cleanReceiver);

        // Cancels every notification and subscription the service still holds.
        for (int id : notifyIds.values()) {
            NotificationHelper.getInstance().cancelNotification(id);
        }
        notifyIds.clear();

        for (Subscription subscription : tasks.values()) {
            SubscriptionUtils.cancelSubscription(subscription);
        }
        tasks.clear();

        queue.clear();
        names.clear();
        notifyIntent = null;
    }
}
