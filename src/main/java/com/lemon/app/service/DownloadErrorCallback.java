package com.lemon.app.service;

import d.c.b_2;

final class DownloadErrorCallback implements b_2 {

    private final DownloadService service;
    private final String url;

    private DownloadErrorCallback(DownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    public static b_2 create(DownloadService service, String url) {
        return new DownloadErrorCallback(service, url);
    }

    @Override
    public void a(Object o) {
        service.failDownload(url, (Throwable) o);
    }
}
