/*
 * Screen callbacks driven by ShareImagePresenter during image sharing.
 */
package com.lemon.handzb.presenter;

public interface ShareView {
    void hideLoading();
    void showError();
    void showImage(String path);
    void showProgress();
}
