package com.lemon.handzb.view.install;

import rx.functions.Action1;

/**
 * Adapts a Void stream to TaskDetailFragment by passing each emission and the owner on to
 * onTaskButtonClick.
 */
final class VoidResultConsumer implements Action1<Void> {

    private final TaskDetailFragment owner;

    private VoidResultConsumer(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static Action1<Void> create(TaskDetailFragment owner) {
        return new VoidResultConsumer(owner);
    }

    @Override
    public void call(Void aVoid) {
        owner.onTaskButtonClick(aVoid);
    }
}
