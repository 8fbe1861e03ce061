/*
 * Forwards callbacks from the download service to UpdateManager's state through the connection
 * that created this adapter.
 */
package com.lemon.handzb.manager;

import com.lemon.app.service.DownloadCallbacks;

import java.io.File;

class ServiceCallbackAdapter implements DownloadCallbacks {
    final BoundServiceConnection connection;

    ServiceCallbackAdapter(final BoundServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onProgress(final int progress) {
        // Each progress value is passed to the owner's dialog through setMax.
        connection.owner.dialog.setMax(progress);
    }

    @Override
    public void onFile(final File file) {
        // A finished file and a failure send the same value to the subscriber: 2 when versionInfo
        // is forced and 1 otherwise.
        connection.callback.onNext(connection.owner.versionInfo.isForced() ? 2 : 1);
    }

    @Override
    public void onError(final Throwable e) {
        connection.callback.onNext(connection.owner.versionInfo.isForced() ? 2 : 1);
    }
}
