package com.lemon.handzb.http;

import d.ad;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UploadCallback implements Callback {

    final RequestManager manager;
    final ad callback;

    UploadCallback(RequestManager manager, ad callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!callback.b()) {
            callback.a_(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            String result = response.body().string();
            if (!callback.b()) {
                callback.a_(result);
                callback.k_();
            }
        } catch (Exception e) {
            if (!callback.b()) {
                callback.a_(e);
            }
        }
    }
}
