/*
 * Subscriber for the EventBus stream in ShotUploadFragment.onFirstShow. After SuccessCheckFunction
 * filters the stream, each event reaches setResults, which updates the matching shot.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class ResultConsumer implements Action1<Object> {

    private final ShotUploadFragment task;

    private ResultConsumer(ShotUploadFragment task) {
        this.task = task;
    }

    public static Action1<Object> create(ShotUploadFragment task) {
        return new ResultConsumer(task);
    }

    @Override
    public void call(Object object) {
        task.setResults(object);
    }
}
