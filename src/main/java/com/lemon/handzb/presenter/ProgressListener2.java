/*
 * Status listener for DownloadPresenter: success calls tryStart with the accepted flag unless skip
 * was set, and each failure passes the reported file path to addFilePath.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.manager.StatusListener;

class ProgressListener2 implements StatusListener {

    final DownloadPresenter presenter;

    final boolean skip;

    final boolean flag;

    ProgressListener2(DownloadPresenter presenter, boolean skip, boolean accepted) {
        this.presenter = presenter;
        this.skip = skip;
        this.flag = accepted;
    }

    @Override
    public void onSuccess() {
        if (!skip) presenter.tryStart(flag);
    }

    @Override
    public void onFailure(String filePath) {
        this.presenter.addFilePath(filePath);
    }
}
