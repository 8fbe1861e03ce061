/*
 * Ends an upload subscriber with the response text as one item, followed by completion. A
 * non-success status or a failed read goes to onError instead, and nothing is emitted after
 * unsubscribing.
 */
package com.lemon.handzb.http;

import rx.Subscriber;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UploadCallback implements Callback {

    final RequestManager manager;
    final Subscriber callback;

    UploadCallback(RequestManager manager, Subscriber callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!callback.isUnsubscribed()) {
            callback.onError(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // The body is read before the status check, so it is consumed and closed in both
            // cases.
            String result = response.body().string();
            // An error answer fails the upload through the catch below.
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + response.message());
            }
            if (!callback.isUnsubscribed()) {
                callback.onNext(result);
                callback.onCompleted();
            }
        } catch (Exception e) {
            if (!callback.isUnsubscribed()) {
                callback.onError(e);
            }
        }
    }
}
