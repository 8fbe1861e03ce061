/*
 * Bridges an OkHttp asynchronous call to an RxJava Subscriber. A transport failure becomes
 * onError, and any received response emits its body text once and then completes the subscriber.
 */
package com.lemon.handzb.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ResponseCallback implements Callback {
    final rx.Subscriber callback;

    ResponseCallback(rx.Subscriber saveCallback) {
        this.callback = saveCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        this.callback.onError(iOException);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp calls onResponse for every HTTP status, so error statuses also arrive as onNext.
        // string() reads the whole body into memory and closes it.
        this.callback.onNext(response.body().string());
        this.callback.onCompleted();
    }
}
