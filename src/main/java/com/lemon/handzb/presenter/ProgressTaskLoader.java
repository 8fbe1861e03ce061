/*
 * Drives a red packet in two steps. load() fetches its data through the presenter callbacks,
 * turning a failed reply into a ServiceException. cancel() opens it, reporting only to the
 * optional ProgressListener: onPrepare first, onProgress(1.0) on success, onError otherwise.
 * unsubscribe drops the listener so these calls stop after teardown.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.RedPacket;

public class ProgressTaskLoader extends CallbackPresenter<RedPacket> {
    private ProgressListener listener;

    private void handleError(Throwable throwable) {
        if (this.listener != null) {
            this.listener.onError(throwable);
        }
    }

    /**
     * Only 1.0 is ever sent, no partial values. Errcode 10000 becomes a ServiceException carrying
     * the server's message; any other failure becomes a NullPointerException. RxJava routes both
     * thrown exceptions to handleError.
     */
    private void handleProgress(ApiResponse response) {
        if (response != null && response.isSuccess()) {
            if (this.listener != null) {
                this.listener.onProgress(1.0F);
            }
        } else if (response != null && response.getErrcode() == 10000) {
            throw new ServiceException(response.getErrmsg());
        } else {
            throw new NullPointerException("result is error");
        }
    }

    private void handleResult(ApiResponse response) {
        if (response != null && response.isSuccess()) {
            this.notifySuccess((RedPacket) response.getData());
        } else {
            this.notifyError(new ServiceException("result is error"));
        }
    }

    final void reportError(Throwable error) {
        this.notifyError(error);
        this.notifyComplete();
    }

    final void finish() {
        this.notifyComplete();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // After this, handleProgress and handleError skip the listener through their null checks.
        this.listener = null;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void load() {
        this.notifyStart();
        ApiClient.fetchRedPacket().subscribe(o -> handleResult((ApiResponse) o),
                o -> reportError((Throwable) o), () -> finish());
    }

    public void cancel() {
        if (this.listener != null) {
            this.listener.onPrepare();
        }

        ApiClient.openRedPacket().subscribe(o -> handleProgress((ApiResponse) o),
                o -> handleError((Throwable) o));
    }

}
