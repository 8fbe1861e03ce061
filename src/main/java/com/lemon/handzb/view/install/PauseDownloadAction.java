/*
 * Rx action run once by the 600 ms startup timer. The tick is cast to Long, and the fragment then
 * asks the presenter to fetch the depth list without reading that value.
 */
package com.lemon.handzb.view.install;

final class PauseDownloadAction implements rx.functions.Action1 {

    private final TaskDetailFragment owner;

    private PauseDownloadAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(TaskDetailFragment owner) {
        return new PauseDownloadAction(owner);
    }

    @Override
    public void call(Object v) {
        owner.pauseDownload((Long) v);
    }
}
