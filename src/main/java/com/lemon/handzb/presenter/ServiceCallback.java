/*
 * Download callbacks that relay service events to the presenter's callback2, when one is set, and
 * keep the presenter's stopped flag updated. A finished file also makes the presenter unbind from
 * the download service.
 */
package com.lemon.handzb.presenter;

import com.lemon.hand.R;
import com.lemon.app.service.DownloadCallbacks;
import com.lemon.handzb.widget.toast.ToastUtils;

import java.io.File;

class ServiceCallback implements DownloadCallbacks {

    final ServiceBindListener bindListener;

    ServiceCallback(ServiceBindListener listener) {
        this.bindListener = listener;
    }

    @Override
    public void onProgress(int progress) {
        // A progress of 0 sets stopped; only onFile and onError clear it, so later nonzero
        // progress leaves it set.
        if (progress == 0) this.bindListener.presenter.stopped = true;
        if (this.bindListener.presenter.callback2 != null)
            this.bindListener.presenter.callback2.onProgress(progress);
    }

    @Override
    public void onFile(File file) {
        this.bindListener.presenter.stopped = false;
        if (this.bindListener.presenter.callback2 != null)
            this.bindListener.presenter.callback2.onSuccess();
        this.bindListener.presenter.unbindDownloadService();
    }

    @Override
    public void onError(Throwable throwable) {
        this.bindListener.presenter.stopped = false;
        // The toast, the app name joined with the error_download text, shows only when debug is
        // false; callback2 hears of the failure either way.
        if (!this.bindListener.presenter.debug)
            ToastUtils.makeBottomToast(
                    this.bindListener.presenter.context,
                    this.bindListener.presenter.appName + this.bindListener.presenter.getText(R.string.error_download),
                    2000
            ).show();
        if (this.bindListener.presenter.callback2 != null)
            this.bindListener.presenter.callback2.onFailure();
    }
}
