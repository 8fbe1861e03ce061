/*
 * Handles taps on the preview image and passes them to onHomeClick, which hides the preview. The
 * throttle lets at most one tap per second through.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class UploadFinishedConsumer implements Action1<Void> {

    private final ShotUploadFragment task;

    private UploadFinishedConsumer(ShotUploadFragment task) {
        this.task = task;
    }

    public static Action1<Void> create(ShotUploadFragment task) {
        return new UploadFinishedConsumer(task);
    }

    @Override
    public void call(Void onHomeClick) {
        task.onHomeClick(onHomeClick);
    }
}
