/*
 * Error consumer for the UpdateService download subscription. It casts the emitted error to
 * Throwable and passes it to onErrorReceived, which reports the failure and stops the service.
 */
package com.lemon.app.service;

import rx.functions.Action1;

final class UpdateErrorCallback implements Action1 {

    private final UpdateService service;

    private UpdateErrorCallback(UpdateService service) {
        this.service = service;
    }

    public static Action1 create(UpdateService service) {
        return new UpdateErrorCallback(service);
    }

    @Override
    public void call(Object o) {
        service.onErrorReceived((Throwable) o);
    }
}
