/*
 * Starts one multipart upload for each subscription by handing the subscriber to
 * RequestManager.uploadMultipart, which enqueues the call and adds its cancel action. The arrays
 * are captured as given in create, so every subscription sends the same parts.
 */
package com.lemon.handzb.http;

import rx.Subscriber;

final class UploadOnSubscribe implements rx.Observable.OnSubscribe {

    private final RequestManager manager;
    private final FormPart[] files;
    private final FormPart[] fields;
    private final String url;
    private final ProgressListener listener;
    private final Object tag;

    private UploadOnSubscribe(RequestManager manager, FormPart[] files, FormPart[] fields, String url, ProgressListener listener, Object tag) {
        this.manager = manager;
        this.files = files;
        this.fields = fields;
        this.url = url;
        this.listener = listener;
        this.tag = tag;
    }

    public static rx.Observable.OnSubscribe create(RequestManager manager, FormPart[] files, FormPart[] fields, String url, ProgressListener listener, Object tag) {
        return new UploadOnSubscribe(manager, files, fields, url, listener, tag);
    }

    @Override
    public void call(Object t) {
        // Runs on the subscribing thread; the response is delivered later from OkHttp's callback
        // thread.
        manager.uploadMultipart(files, fields, url, listener, tag, (Subscriber) t);
    }
}
