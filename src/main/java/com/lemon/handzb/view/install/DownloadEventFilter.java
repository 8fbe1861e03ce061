/*
 * Shared predicate for the event-bus stream. It yields true only for ItemList messages, so the
 * cast to ItemList further down holds.
 */
package com.lemon.handzb.view.install;

final class DownloadEventFilter implements rx.functions.Func1 {

    private static final DownloadEventFilter INSTANCE = new DownloadEventFilter();

    private DownloadEventFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TaskDetailFragment.isDownloadEvent(o);
    }
}
