/*
 * Broadcast receiver that reacts to install and removal of the DownloadPresenter's package and
 * writes the outcome into the presenter's shared fields. Intents count only when their data string
 * contains packageName. On install it records the package in DbHelper, sends request 4, starts
 * according to mode and targetDuration, and deletes the downloaded APK. On removal before ready it
 * resets the presenter and reports state 2.
 */
package com.lemon.handzb.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.manager.DbHelper;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.widget.toast.ToastUtils;

class PackageChangeReceiver extends BroadcastReceiver {

    final DownloadPresenter presenter;

    PackageChangeReceiver(DownloadPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getDataString().contains(this.presenter.packageName)) {
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                this.presenter.installed = true;
                DbHelper.getInstance().addAcceptedPackage(this.presenter.packageName);
                this.presenter.sendRequest(4);
                // Mode 2 with targetDuration 0 marks ready and goes straight to startDefault.
                // Modes 3 and 4 report state 0, mark ready, and start only when targetDuration is
                // positive. Any other case reports state 0 and starts if installed without marking
                // ready.
                if (this.presenter.mode == 2 && this.presenter.targetDuration == 0) {
                    this.presenter.markReady();
                    this.presenter.startDefault();
                } else {
                    if (this.presenter.callback2 != null)
                        this.presenter.callback2.onStateChanged(0);
                    if (this.presenter.mode == 4 || this.presenter.mode == 3) {
                        this.presenter.markReady();
                        if (this.presenter.targetDuration > 0) this.presenter.startIfInstalled();
                    } else {
                        this.presenter.startIfInstalled();
                    }
                }
                // The APK path is the download directory plus the file name CommonUtils derives
                // from fileUrl; the 5000 ms toast shows only when deleteFile reports success.
                String apkPath = StoragePaths.downloadDir + CommonUtils.getApkFileName(this.presenter.fileUrl);
                if (FileUtils.deleteFile(apkPath))
                    ToastUtils.makeBottomToast(
                            this.presenter.context,
                            R.string.toast, 5000
                    ).show();
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                this.presenter.installed = false;
                // Once ready is set, a removal only clears installed and leaves the rest of the
                // presenter's state as it was.
                if (!this.presenter.ready) {
                    this.presenter.reset();
                    if (this.presenter.callback2 != null)
                        this.presenter.callback2.onStateChanged(2);
                }
            }
        }
    }
}
