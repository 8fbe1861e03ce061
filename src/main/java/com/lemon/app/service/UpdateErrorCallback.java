package com.lemon.app.service;

import d.c.b_2;

final class UpdateErrorCallback implements b_2 {

    private final UpdateService service;

    private UpdateErrorCallback(UpdateService service) {
        this.service = service;
    }

    public static b_2 create(UpdateService service) {
        return new UpdateErrorCallback(service);
    }

    @Override
    public void a(Object o) {
        service.onErrorReceived((Throwable) o);
    }
}
