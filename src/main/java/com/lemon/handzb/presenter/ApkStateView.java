/*
 * Screen callbacks for a flow that reports progress, connection, state codes, a list of file
 * paths, and whether it succeeded, failed, was cancelled or dismissed.
 */
package com.lemon.handzb.presenter;

import java.util.ArrayList;

public interface ApkStateView {

    void showProgress();

    void setRunning(boolean running);

    void hideProgress();

    void onStateChanged(int state);

    void onProgress(int progress);

    void onConnecting();

    void showList(ArrayList<String> filePathes);

    void onCancel();

    void onSuccess();

    void onFailure();

    void onDismiss();
}
