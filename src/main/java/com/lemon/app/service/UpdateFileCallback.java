/*
 * Success consumer for the UpdateService download subscription. It casts the item to the
 * downloaded File and passes it to onFileReady, which checks the file exists and installs it or
 * offers the install.
 */
package com.lemon.app.service;

import java.io.File;

import rx.functions.Action1;

final class UpdateFileCallback implements Action1 {

    private final UpdateService service;

    private UpdateFileCallback(UpdateService service) {
        this.service = service;
    }

    public static Action1 create(UpdateService service) {
        return new UpdateFileCallback(service);
    }

    @Override
    public void call(Object o) {
        service.onFileReady((File) o);
    }
}
