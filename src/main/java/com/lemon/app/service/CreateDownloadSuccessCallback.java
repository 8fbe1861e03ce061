package com.lemon.app.service;

import d.c.b_2;

final class CreateDownloadSuccessCallback implements b_2 {

    private final DownloadService service;

    private CreateDownloadSuccessCallback(DownloadService service) {
        this.service = service;
    }

    public static b_2 create(DownloadService service) {
        return new CreateDownloadSuccessCallback(service);
    }

    @Override
    public void a(Object o) {
        service.reportStart((Long) o);
    }
}
