/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: the callbacks of
 * one request, called on the main thread.
 */
package com.dalrozo.vj.lib.toolkit.core.http.callback;

import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.lib.toolkit.core.http.HttpResponse;

public abstract class HttpCallback<T> {

    public void onStart() {
    }

    public void onProgress(long current, long total, boolean forUpload) {
    }

    public abstract void onError(ApiError error, String content);

    public abstract void onSuccess(HttpResponse<T> response);
}
