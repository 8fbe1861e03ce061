/*
 * Subscriber for the 200 ms timer in DownloadService.startTask; when the timer fires, it passes
 * the timer's Long to reportStart, which tells a bound client the download began.
 */
package com.lemon.app.service;

import rx.functions.Action1;

final class CreateDownloadSuccessCallback implements Action1 {

    private final DownloadService service;

    private CreateDownloadSuccessCallback(DownloadService service) {
        this.service = service;
    }

    public static Action1 create(DownloadService service) {
        return new CreateDownloadSuccessCallback(service);
    }

    @Override
    public void call(Object o) {
        service.reportStart((Long) o);
    }
}
