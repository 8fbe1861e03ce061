/*
 * Throttles the percentage updates of one DownloadService download before forwarding them to its
 * notification and, when that URL is the bound one, to the client.
 */
package com.lemon.app.service;

import com.lemon.handzb.http.ProgressListener;

class DownloadProgressListener implements ProgressListener {

    /**
     * Last percent forwarded; e.g. once 4 is sent, 5 to 7 are dropped and 8 is sent.
     */
    int lastProgress;
    final String url;
    final DownloadService service;

    DownloadProgressListener(DownloadService service, String url) {
        this.service = service;
        this.url = url;
        lastProgress = 0;
    }

    @Override
    public void onProgress(int percent) {
        // only report the start, the end and steps of at least 4 percent
        if (percent == 0 || percent == 100 || percent - lastProgress >= 4) {
            lastProgress = percent;

            if (service.isBoundTo(url)) {
                service.binder.notifyProgress(percent);
            }

            service.updateProgress(url, percent);
        }
    }

    /**
     * Byte counts are ignored; only percentages drive updates.
     */
    @Override
    public void onProgress(long currentBytes) {

    }
}
