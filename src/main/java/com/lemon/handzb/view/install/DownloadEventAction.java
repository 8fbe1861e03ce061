/*
 * Rx subscriber for event-bus messages that passed the ItemList filter. It hands each message to
 * the fragment, which submits its file list to the presenter.
 */
package com.lemon.handzb.view.install;

final class DownloadEventAction implements rx.functions.Action1 {

    private final TaskDetailFragment owner;

    private DownloadEventAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(TaskDetailFragment owner) {
        return new DownloadEventAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.applyDownloadEvent(o);
    }
}
