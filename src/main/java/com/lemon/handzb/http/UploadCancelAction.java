/*
 * Cancels the upload call when its subscriber unsubscribes; onUnsubscribe runs on the main thread.
 */
package com.lemon.handzb.http;

import okhttp3.Call;

class UploadCancelAction extends rx.android.MainThreadSubscription {

    final RequestManager manager;
    final Call call;

    UploadCancelAction(RequestManager manager, Call call) {
        this.manager = manager;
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
