/*
 * Rx action for throttled taps on the detail page's action button. The Void click goes to
 * onHomeClick, which opens the download page for web mode and otherwise tries to start the
 * presenter.
 */
package com.lemon.handzb.view.install;

final class StartDownloadAction implements rx.functions.Action1 {

    private final TaskDetailFragment owner;

    private StartDownloadAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(TaskDetailFragment owner) {
        return new StartDownloadAction(owner);
    }

    @Override
    public void call(Object v) {
        owner.onHomeClick((Void) v);
    }
}
