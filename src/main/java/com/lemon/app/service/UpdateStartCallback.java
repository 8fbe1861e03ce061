package com.lemon.app.service;

import d.c.b_2;

final class UpdateStartCallback implements b_2 {

    private final UpdateService service;

    private UpdateStartCallback(UpdateService service) {
        this.service = service;
    }

    public static b_2 create(UpdateService service) {
        return new UpdateStartCallback(service);
    }

    @Override
    public void a(Object o) {
        service.onDownloadStarted((Long) o);
    }
}
