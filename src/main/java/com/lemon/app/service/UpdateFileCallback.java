package com.lemon.app.service;

import java.io.File;

import d.c.b_2;

final class UpdateFileCallback implements b_2 {

    private final UpdateService service;

    private UpdateFileCallback(UpdateService service) {
        this.service = service;
    }

    public static b_2 create(UpdateService service) {
        return new UpdateFileCallback(service);
    }

    @Override
    public void a(Object o) {
        service.onFileReady((File) o);
    }
}
