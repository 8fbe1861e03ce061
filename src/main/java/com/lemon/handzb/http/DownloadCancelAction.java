/*
 * Cancels the download call when its subscriber unsubscribes. MainThreadSubscription runs
 * onUnsubscribe on the main thread.
 */
package com.lemon.handzb.http;

import okhttp3.Call;

class DownloadCancelAction extends rx.android.MainThreadSubscription {

    final DownloadCallback outer;
    final Call call;

    DownloadCancelAction(DownloadCallback outer, Call call) {
        this.outer = outer;
        this.call = call;
    }

    @Override
    protected void onUnsubscribe() {
        // A repeated unsubscribe or an already cancelled call leads to no second cancel.
        if(!call.isCanceled()){
            call.cancel();
        }
    }
}
