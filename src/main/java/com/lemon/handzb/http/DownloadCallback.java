/*
 * Saves an HTTP response body to a file while reporting progress, then ends the subscriber with
 * that file or with an error. The body is first written in dir under the last path segment of the
 * URL, then renamed to fileName when one is given. The subscriber only gets the file when the
 * response succeeded and the byte count checks out. Unsubscribing cancels the call through
 * DownloadCancelAction, and the read loop checks for that cancel between chunks.
 */
package com.lemon.handzb.http;

import android.text.TextUtils;

import rx.Subscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {

    final RequestManager manager;
    final Subscriber callback;
    final ProgressListener listener;
    final String dir;
    final String urlPath;
    /**
     * Optional final name; when it is empty, the file keeps the name taken from urlPath.
     */
    final String fileName;

    DownloadCallback(RequestManager manager, Subscriber callback, ProgressListener listener,String dir, String urlPath, String fileName) {
        this.manager = manager;
        this.callback = callback;
        this.listener = listener;
        this.dir = dir;
        this.urlPath = urlPath;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(e);
    }

      @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        long progress = 0;
        long size = response.body().contentLength();
        // Registered on the subscriber, so that unsubscribing cancels this call.
        callback.add(new DownloadCancelAction(this, call));
        try {
            is = response.body().byteStream();

            if (!callback.isUnsubscribed() && listener != null) {
                // Sends the total length once, through the long overload, before any percentage;
                // with no length, the listener receives -1.
                manager.postProgress(size, listener);
            }
            final File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String name = manager.getFileName(urlPath);
            File file = new File(dirFile, name); // 设置目录 构造新文件
            fos = new FileOutputStream(file);

            // Reads at most 2048 bytes per pass. A cancelled call stops the loop and leaves
            // progress short of size, so the check after it reports an error.
            while ((len = is.read(buf)) != -1) {
                if(call.isCanceled()){
                    break;
                }
                fos.write(buf, 0, len);
                progress += len;
                // A length of -1 is unknown, which gives no percentage.
                if (!callback.isUnsubscribed() && listener != null && size > 0) {
                    // Example: 2048 of 10000 bytes gives (int)(0.2048 * 100) = 20.
                    manager.postProgress((int) (progress * 1f / size * 100), listener);
                }

                // Unsubscribed: stop without renaming or reporting.
                if (callback.isUnsubscribed()) {
                    return;
                }
            }

            fos.flush();
            if(!TextUtils.isEmpty(fileName)){
                name = fileName;
            }
            // An error answer is no file. Without a length, a stream that ended and was not cancelled
            // is complete.
            if (response.isSuccessful() && (progress == size || size == -1 && !call.isCanceled())
                    && file.renameTo(new File(dir, name))) {
                if (!callback.isUnsubscribed()) {
                    callback.onNext(new File(dir, name)) ;
                    callback.onCompleted();
                }
            } else {
                if (!callback.isUnsubscribed()) {
                    callback.onError(new FileNotFoundException());
                }
            }
        } catch (Exception e) {
            // A failure in making the file, opening the stream, reading or writing ends here in
            // onError.
            callback.onError(e);
        } finally {
            // Both streams are closed even after the early return; errors while closing are
            // ignored.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {

            }
        }
    }
}
