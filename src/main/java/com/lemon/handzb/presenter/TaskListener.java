/*
 * Receives TaskPresenter updates: progress, finished positions, total money and loading state.
 */
package com.lemon.handzb.presenter;

public interface TaskListener {

    void onComplete();

    void onProgress(int percent);

    void onTaskSkipped(int pos);

    void onTotalChanged(float money);

    void setLoading(boolean state);

}
