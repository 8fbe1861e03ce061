/*
 * Shared stateless Action1 for the task page's 600 ms timer: each emitted Long goes to
 * TaskFragment.postTaskDone, which publishes a Ping.
 */
package com.lemon.handzb.view.page;

import rx.functions.Action1;

final class PostEventAction implements Action1 {
    private static final PostEventAction INSTANCE = new PostEventAction();

    private PostEventAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object event) {
        TaskFragment.postTaskDone((Long) event);
    }
}
