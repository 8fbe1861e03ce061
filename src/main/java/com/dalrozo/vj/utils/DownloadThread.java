/*
 * Runs one queued download on its own thread. After an optional delay it builds a Downloader from
 * the DownloadData, with the service's handler and the service itself as context. It then applies
 * the request method, save location and extra parameter, and calls run2 on this same thread. A
 * blank request method is reported through the handler as code 100006 before any notification is
 * shown. Only tasks with task id 0 get listener callbacks and a notification.
 */
package com.dalrozo.vj.utils;

import com.dalrozo.vj.download.DownloadData;
import com.dalrozo.vj.download.DownloadUtil;

class DownloadThread extends Thread {
        final DownloadService service;
        private final long delay;
        private final DownloadData downloadData;
        private final String packageName;

        DownloadThread(DownloadService service, long delay, DownloadData downloadData, String packageName) {
            this.service = service;
            this.delay = delay;
            this.downloadData = downloadData;
            this.packageName = packageName;
        }

        @Override
        public void run() {
            // An interrupted sleep is only printed, and the download still starts.
            if (0 != delay) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The Downloader constructor already opens the connection, so a bad URL is recorded
            // there and reported later by run2.
            Downloader downloader = new Downloader(service.handler, downloadData.getUrl(), downloadData.getTaskId(),
                    downloadData.getPackageName(), downloadData.getTitle(), downloadData.getFlag(), service, packageName);

            // 判断请求的方法是否为空
            if (downloadData.getRequestMethod() == null || "".equals(downloadData.getRequestMethod().trim())) {
                // Checked before any notification is shown; the task ends here without calling run2
                // and reports the failure through the handler.
                Logger.debug(DownloadService.TAG, "the request server method is null~~");
                DownloadUtil.asyncOperation(100006, service.handler, "the request server method is null~~", downloadData);
                return;
            }
            // enableCallback lets the Downloader forward start, progress and finish events to its
            // static listener.
            if (downloadData.getTaskId() == 0) {
                downloader.enableCallback();

                // 发送通知并显示通知
                service.sendNofication(DownloadUtil.getNotificationId(DownloadService.notificationIds, packageName),
                        downloadData.getAppName(), 1);
            }
            // 判断是否指定下载路径
            if (downloadData.getSavePath() != null && downloadData.getFileName() != null
                    && !"".equals(downloadData.getSavePath().trim()) && !"".equals(downloadData.getFileName().trim())) {
                // Reached only when path and name are both non-blank. Otherwise both stay null and
                // startDownload fails with its empty-path error, reported as 100006.
                downloader.setSavePath(downloadData.getSavePath());
                downloader.setFileName(downloadData.getFileName());
            }
            Logger.debug(DownloadService.TAG,
                    "startAccessServer() -- the requestMethodname is:"
                            + downloadData.getRequestMethod());
            // setRequestMethod accepts only GET or POST, ignoring case, and throws a
            // RuntimeException for anything else.
            downloader.setRequestMethod(downloadData.getRequestMethod());
            if (downloadData.getExtraParam() != null && !"".equals(downloadData.getExtraParam().trim())) {
                downloader.setExtraParam(downloadData.getExtraParam());
            }
            downloader.run2();
        }
    }
