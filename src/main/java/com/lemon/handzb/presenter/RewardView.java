/*
 * Callbacks RewardPresenter sends to its view about loading, downloads, progress and selection.
 */
package com.lemon.handzb.presenter;

public interface RewardView {
    void onCountChanged(int count);

    void onLoadEnd();

    void onDownloadStart();

    void onProgressUpdate();

    void onSelectionChanged(boolean selected);
}
