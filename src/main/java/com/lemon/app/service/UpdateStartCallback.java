/*
 * Subscriber for the 500 ms timer that startUpdate uses when no download is needed; it passes the
 * timer's Long to onDownloadStarted, which reports the no-update error.
 */
package com.lemon.app.service;

import rx.functions.Action1;

final class UpdateStartCallback implements Action1 {

    private final UpdateService service;

    private UpdateStartCallback(UpdateService service) {
        this.service = service;
    }

    public static Action1 create(UpdateService service) {
        return new UpdateStartCallback(service);
    }

    @Override
    public void call(Object o) {
        service.onDownloadStarted((Long) o);
    }
}
