/*
 * Downloads one update APK and installs it. onStartCommand reads the URL and target version, then
 * startUpdate downloads the file to updateDir. When no download is needed, startUpdate instead
 * reports a NoUpdateException as an error after 500 ms. After a successful download, a service
 * with a bound client installs at once; an unbound one shows a toast and a notification whose
 * broadcast UpdateReceiver turns into installApk. Each failure notifies the binder, shows a toast
 * and stops the service.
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
import com.lemon.handzb.exception.NoUpdateException;
import com.lemon.handzb.manager.NotificationHelper;
import com.lemon.handzb.http.ProgressListener;
import com.lemon.handzb.http.RequestManager;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Subscription;
import rx.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

public class UpdateService extends Service implements ProgressListener {

    private String url;
    private File apkFile;
    private boolean bound = false;
    private String versionName;

    private BroadcastReceiver installReceiver;

    private ServiceBinder binder;

    /**
     * Current download or timer; package-visible so UpdateReceiver can cancel it.
     */
    Subscription subscription;
    /**
     * Latest byte count reported during the download.
     */
    private long progressBytes;

    private String ensureHttpScheme(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            return "http://" + url;
        }
        return url;
    }


    public static void stopUpdate(Context context) {
        Intent intent = new Intent(context, UpdateService.class);
        // Stopping runs onDestroy, which cancels any running download.
        context.stopService(intent);
    }

    void onFileReady(File file) {
        onDownloaded(file);
    }

    /**
     * Reached only through the 500 ms timer, that is when no download was needed, so the timer
     * value is ignored and the case is reported as an error.
     */
    void onDownloadStarted(Long v) {
        onDownloadError(new NoUpdateException());
    }

    void onErrorReceived(Throwable e) {
        onDownloadError(e);
    }

    private void onDownloaded(File file) {
        // A null or missing file is handled as a failed download.
        if (file == null || !FileUtils.fileExists(file.getAbsolutePath())) {
            onDownloadError(new FileNotFoundException());
            return;
        }

        // Kept for installApk, which may run later from UpdateReceiver.
        apkFile = file;

        // With a client bound the install starts at once; otherwise the user is told and installs
        // from the notification.
        if (!bound) {
            ToastUtils.makeBottomToast(getApplicationContext(), R.string.download_complete_tip, 5000).show();
            showInstallNotification();
        } else {
            installApk();
        }

        binder.notifyFile(file);
    }

    private void onDownloadError(Throwable e) {
        binder.notifyError(e);
        ToastUtils.makeBottomToast(getApplicationContext(), R.string.hint_update_fail, 2000).show();
        stopSelf();
    }

    /**
     * Needs apkFile, which onDownloaded sets; the service stops once the file is handed to the
     * installer.
     */
    final void installApk() {
        SystemUtils.installApk(this, apkFile);
        stopSelf();
    }

    private void registerInstallReceiver() {
        installReceiver = new UpdateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StoragePaths.installApkAction);
        filter.addAction(StoragePaths.cancelUpdateAction);
        registerReceiver(installReceiver, filter);
    }

    public void startUpdate() {
        // Cancels any earlier run, so a second start intent replaces it.
        SubscriptionUtils.cancelSubscription(subscription);
        if (!needsDownload()) {
            subscription = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(UpdateStartCallback.create(this));
        } else {
            // Named by the MD5 of versionName, so each version gets its own file; the URL also
            // serves as the request tag.
            subscription = RequestManager.getInstance().download(url, StoragePaths.updateDir, CryptoUtils.md5(versionName) + ".apk", url, this)
                    .subscribe(UpdateFileCallback.create(this), UpdateErrorCallback.create(this));
        }
    }

    @Override
    public void onProgress(int percent) {
        // Forwarded only while bound, with no throttling.
        if (bound) {
            binder.notifyProgress(percent);
        }
    }

    @Override
    public void onProgress(long currentBytes) {
        progressBytes = currentBytes;
    }

    @Override
    public IBinder onBind(Intent intent) {
        bound = true;
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        binder.setListener(null);
        // Returning true makes the system call onRebind on the next bind.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        bound = true;
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new ServiceBinder<UpdateService>(this);
        registerInstallReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            // Each start intent overwrites url and versionName before startUpdate reads them.
            url = ensureHttpScheme(intent.getStringExtra("url"));
            versionName = intent.getStringExtra("version_name");

            startUpdate();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public boolean needsDownload() {
        // True only for a non-empty URL and a version name unlike the installed one; e.g.
        // installed 1.2 and requested 1.3 means download, and a missing version_name also compares
        // unequal.
        return !TextUtils.isEmpty(url) && !SystemUtils.getVersionName(getApplicationContext()).equals(versionName);
    }


    public void showInstallNotification() {
        // The notification broadcasts installApkAction, which UpdateReceiver turns into
        // installApk.
        NotificationHelper.getInstance().showNotification(getString(R.string.download_complete_tip), new Intent(StoragePaths.installApkAction));
    }

    @Override
    public void onDestroy() {
        // Stops the download before unregistering the receiver and dropping the binder.
        SubscriptionUtils.cancelSubscription(subscription);
        unregisterReceiver(installReceiver);
        binder = null;
        super.onDestroy();
    }
}
