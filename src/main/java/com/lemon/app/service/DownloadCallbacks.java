/*
 * Events a bound client receives through ServiceBinder: progress, the finished file or the
 * failure.
 */
package com.lemon.app.service;

import java.io.File;

public interface DownloadCallbacks {
    void onProgress(int percent);

    void onFile(File file);

    void onError(Throwable e);
}
