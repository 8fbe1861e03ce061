/*
 * Screen callbacks for login: progress display, success, and error or info messages.
 */
package com.lemon.handzb.presenter;

public interface LoginView {

    void showProgress();

    void hideProgress();

    void onSuccess();

    void onProgress(int progress);

    void showError(String reason);

    void showMessage(String message);
}
