/*
 * Error consumer for a DownloadService download subscription. It carries the URL the subscription
 * was made for, so failDownload can mark that task's notification failed, drop the task and start
 * the next queued one.
 */
package com.lemon.app.service;

import rx.functions.Action1;

final class DownloadErrorCallback implements Action1 {

    private final DownloadService service;
    private final String url;

    private DownloadErrorCallback(DownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    public static Action1 create(DownloadService service, String url) {
        return new DownloadErrorCallback(service, url);
    }

    @Override
    public void call(Object o) {
        service.failDownload(url, (Throwable) o);
    }
}
