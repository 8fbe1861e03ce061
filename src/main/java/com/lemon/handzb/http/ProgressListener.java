package com.lemon.handzb.http;

public interface ProgressListener {

    // Transfer progress in percent.
    void onProgress(int progress);

    // Total content length in bytes.
    void onProgress(long progress);
}
