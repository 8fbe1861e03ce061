/*
 * Error handler for the upload chain in ShotUploadFragment.onBackClick. Any failure, including the
 * exception buildUploadRecords throws for a null result, ends in showUploadError.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class ErrorDialogConsumer implements Action1<Throwable> {

    private final ShotUploadFragment task;

    private ErrorDialogConsumer(ShotUploadFragment task) {
        this.task = task;
    }

    public static Action1<Throwable> create(ShotUploadFragment task) {
        return new ErrorDialogConsumer(task);
    }

    @Override
    public void call(Throwable throwable) {
        task.showUploadError(throwable);
    }
}
