/*
 * Rx action fired by the short timer after a task is configured. The tick is cast to Long and
 * passed on, and the fragment then starts or installs the download.
 */
package com.lemon.handzb.view.install;

final class DownloadActionHandler implements rx.functions.Action1 {

    private final TaskDetailFragment owner;

    private DownloadActionHandler(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(TaskDetailFragment owner) {
        return new DownloadActionHandler(owner);
    }

    @Override
    public void call(Object v) {
        owner.startDownloadOrInstall((Long) v);
    }
}
