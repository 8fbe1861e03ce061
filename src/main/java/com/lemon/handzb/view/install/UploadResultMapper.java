/*
 * Map step of the upload chain in onBackClick. It turns the raw upload results into the records
 * from buildUploadRecords before the switch to the main thread. An exception thrown there becomes
 * the chain's error.
 */
package com.lemon.handzb.view.install;

import java.util.List;

import rx.functions.Func1;

final class UploadResultMapper implements Func1<List, List> {

    private final ShotUploadFragment task;

    private UploadResultMapper(ShotUploadFragment task) {
        this.task = task;
    }

    public static Func1<List, List> create(ShotUploadFragment task) {
        return new UploadResultMapper(task);
    }

    @Override
    public List call(List results) {
        return task.buildUploadRecords(results);
    }
}
