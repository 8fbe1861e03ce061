/*
 * Action1 for the sign icon's throttled clicks: each click's Void event goes to the owning
 * TaskFragment's onBackClick, which leaves the page.
 */
package com.lemon.handzb.view.page;

import rx.functions.Action1;

final class TaskClickAction implements Action1 {
    private final TaskFragment owner;

    private TaskClickAction(final TaskFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final TaskFragment owner) {
        return new TaskClickAction(owner);
    }

    @Override
    public void call(final Object o) {
        owner.onBackClick((Void) o);
    }
}
