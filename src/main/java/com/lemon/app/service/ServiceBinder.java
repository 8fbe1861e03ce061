/*
 * Binder handed to clients; it holds at most one DownloadCallbacks listener and forwards progress,
 * file and error events to it. With no listener set, as after an unbind, each notify call does
 * nothing.
 */
package com.lemon.app.service;

import android.app.Service;
import android.os.Binder;

import java.io.File;

public class ServiceBinder<T extends Service> extends Binder {

    private T service;
    private DownloadCallbacks listener;

    public ServiceBinder(T service) {
        this.service = service;
    }

    public void notifyProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public void setListener(DownloadCallbacks callbacks) {
        listener = callbacks;
    }

    public void notifyFile(File file) {
        if (listener != null) {
            listener.onFile(file);
        }
    }

    public void notifyError(Throwable e) {
        if (listener != null) {
            listener.onError(e);
        }
    }
}
