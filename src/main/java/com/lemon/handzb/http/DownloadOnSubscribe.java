/*
 * Starts one download for each subscription by handing the subscriber to
 * RequestManager.enqueueDownload, which later emits the file or an error into it. The settings are
 * captured once in create, so every subscription repeats the same request.
 */
package com.lemon.handzb.http;

import rx.Subscriber;

final class DownloadOnSubscribe implements rx.Observable.OnSubscribe {

    private final RequestManager manager;
    private final String url;
    private final Object tag;
    private final ProgressListener listener;
    private final String fileDir;
    private final String fileName;

    private DownloadOnSubscribe(RequestManager manager, String url, Object tag, ProgressListener listener,
            String fileDir, String fileName) {
        this.manager = manager;
        this.url = url;
        this.tag = tag;
        this.listener = listener;
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    public static rx.Observable.OnSubscribe create(RequestManager manager, String url, Object tag, ProgressListener listener,
            String fileDir, String fileName) {
        return new DownloadOnSubscribe(manager, url, tag, listener, fileDir, fileName);
    }

    @Override
    public void call(Object t) {
        // Enqueue returns at once; results arrive from OkHttp's callback thread.
        manager.enqueueDownload(url, tag, listener, fileDir, fileName, (Subscriber) t);
    }
}
