/*
 * Success handler of the upload chain in onBackClick. It receives the list built by
 * buildUploadRecords on the main thread and switches the open status dialog to its confirmation
 * state.
 */
package com.lemon.handzb.view.install;

import java.util.List;

import rx.functions.Action1;

final class UploadDialogConsumer implements Action1<List> {

    private final ShotUploadFragment task;

    private UploadDialogConsumer(ShotUploadFragment task) {
        this.task = task;
    }

    public static Action1<List> create(ShotUploadFragment task) {
        return new UploadDialogConsumer(task);
    }

    @Override
    public void call(List uploadResults) {
        task.showConfirmDialog(uploadResults);
    }
}
