/*
 * Success consumer for a DownloadService download subscription. It casts the emitted item to the
 * downloaded File and hands it, with the bound URL, to finishDownload, which checks the size,
 * installs the file and starts the next queued task.
 */
package com.lemon.app.service;

import java.io.File;

import rx.functions.Action1;

final class DownloadFileCallback implements Action1 {

    private final DownloadService service;
    private final String url;

    private DownloadFileCallback(DownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    public static Action1 create(DownloadService service, String url) {
        return new DownloadFileCallback(service, url);
    }

    @Override
    public void call(Object o) {
        service.finishDownload(url, (File) o);
    }
}
