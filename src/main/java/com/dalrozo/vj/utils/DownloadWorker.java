package com.dalrozo.vj.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads range threadId (counted from 1) of the preallocated temp file: bytes from
 * (threadId - 1) * block + completeSize up to threadId * block. It reports under the 0-based id of its
 * ThreadInfo row; after a stop or an error the row keeps the bytes so far, for a later resume.
 */
class DownloadWorker extends Thread {
    private final Downloader downloader;
    private final URL url;
    private final File file;
    private final int block;
    private int completeSize;
    private final int threadId;

    DownloadWorker(Downloader downloader, URL url, File file, int block, int completeSize, int threadId) {
        this.downloader = downloader;
        this.url = url;
        this.file = file;
        this.block = block;
        this.completeSize = completeSize;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        int row = threadId - 1;
        long position = (long) row * block + completeSize;
        // The temp file has the full length, so the last range ends with the file.
        long end = Math.min((long) threadId * block, file.length()) - 1;
        HttpURLConnection connection = null;
        try {
            if (position <= end) {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("Range", "bytes=" + position + "-" + end);
                InputStream in = connection.getInputStream();
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                try {
                    out.seek(position);
                    byte[] buffer = new byte[4096];
                    int length;
                    while (!downloader.isCancelled() && (length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                        position += length;
                        completeSize += length;
                        downloader.addDownloaded(length);
                        downloader.onProgress(row, completeSize, 0);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            }
            if (position > end) {
                // One range at a time: two ranges ending together would both find the download done, and the
                // second would delete the file the first had just renamed.
                synchronized (downloader) {
                    downloader.onProgress(row, completeSize, 1);
                }
            } else {
                downloader.saveProgress(row, completeSize, 0);
                if (!downloader.isCancelled()) {
                    throw new IOException("range " + threadId + " ended early");
                }
            }
        } catch (IOException e) {
            Logger.error(e);
            downloader.saveProgress(row, completeSize, 0);
            downloader.cancel();
            downloader.cancelTask();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
