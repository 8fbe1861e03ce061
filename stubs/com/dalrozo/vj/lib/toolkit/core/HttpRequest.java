/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library (no registry
 * serves that copy): only the members the module calls, written from its callers. Requests go through OkHttp and
 * every callback runs on the main thread.
 */
package com.dalrozo.vj.lib.toolkit.core;

import android.os.Handler;
import android.os.Looper;

import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.lib.toolkit.core.http.FormParams;
import com.dalrozo.vj.lib.toolkit.core.http.HttpResponse;
import com.dalrozo.vj.lib.toolkit.core.http.callback.HttpCallback;
import com.dalrozo.vj.lib.toolkit.core.http.client.HttpMethod;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    static final OkHttpClient CLIENT = newClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int timeout;

    private static OkHttpClient newClient() {
        try {
            return new OkHttpClient();
        } catch (IllegalStateException e) {
            // OkHttp 3.2 cannot read the trust manager of some TLS providers (Robolectric's): plain HTTP only.
            return new OkHttpClient.Builder().connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT))
                    .build();
        }
    }

    /** Connect and read timeout in milliseconds; 0 means none. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void request(HttpMethod method, String url, FormParams params, final HttpCallback<String> callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            // Not an http(s) address: reported like a failed connection.
            deliver(callback, null, new ApiError(e.toString()), e.getMessage());
            return;
        }
        if (method == HttpMethod.POST) {
            builder.post((params != null ? params : new FormParams()).toBody());
        }
        callback.onStart();
        OkHttpClient client = CLIENT.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).build();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, new ApiError(e.toString()), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    deliver(callback, new HttpResponse<String>(body), null, null);
                } else {
                    deliver(callback, null, new ApiError("HTTP " + response.code()), body);
                }
            }
        });
    }

    private static void deliver(final HttpCallback<String> callback, final HttpResponse<String> response,
            final ApiError error, final String content) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(error, content);
                }
            }
        });
    }
}
