package com.lemon.handzb.view.page;

import com.lemon.handzb.model2.RedPacket;

import rx.functions.Action1;

/**
 * Action1 bound to one RedPacket: each throttled click on the sign button calls the owning
 * TaskFragment's onTaskClick with that task, so the click acts on the task shown when binding
 * happened.
 */
final class TaskUpdateAction implements Action1 {
    private final TaskFragment owner;
    private final RedPacket task;

    private TaskUpdateAction(final TaskFragment owner, final RedPacket task) {
        this.owner = owner;
        this.task = task;
    }

    public static Action1 create(final TaskFragment owner, final RedPacket task) {
        return new TaskUpdateAction(owner, task);
    }

    @Override
    public void call(final Object o) {
        owner.onTaskClick(task, (Void) o);
    }
}
