/*
 * Shared stateless Action1 for the task page's 400 ms timer: each emitted Long goes to
 * TaskFragment.postRewardEvent, which publishes a Placement.
 */
package com.lemon.handzb.view.page;

import rx.functions.Action1;

final class ShowResultAction implements Action1 {
    private static final ShowResultAction INSTANCE = new ShowResultAction();

    private ShowResultAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object event) {
        TaskFragment.postRewardEvent((Long) event);
    }
}
