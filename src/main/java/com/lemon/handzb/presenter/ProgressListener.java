/*
 * Callbacks ProgressTaskLoader sends while opening a red packet: prepare, progress, error.
 */
package com.lemon.handzb.presenter;

public interface ProgressListener {
    void onProgress(float progress);

    void onPrepare();

    void onError(Throwable error);
}
