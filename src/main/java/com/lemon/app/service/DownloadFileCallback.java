package com.lemon.app.service;

import java.io.File;

import d.c.b_2;

final class DownloadFileCallback implements b_2 {

    private final DownloadService service;
    private final String url;

    private DownloadFileCallback(DownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    public static b_2 create(DownloadService service, String url) {
        return new DownloadFileCallback(service, url);
    }

    @Override
    public void a(Object o) {
        service.finishDownload(url, (File) o);
    }
}
