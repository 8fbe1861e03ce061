/*
 * Handles throttled taps on the submit button, which is wired only when submitting is enabled, and
 * starts the upload through ShotUploadFragment.onBackClick.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class SubmitConsumer implements Action1<Void> {

    private final ShotUploadFragment task;

    private SubmitConsumer(ShotUploadFragment task) {
        this.task = task;
    }

    public static Action1<Void> create(ShotUploadFragment task) {
        return new SubmitConsumer(task);
    }

    @Override
    public void call(Void onBackClick) {
        task.onBackClick(onBackClick);
    }
}
