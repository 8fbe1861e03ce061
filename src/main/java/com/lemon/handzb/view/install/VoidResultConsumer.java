package com.lemon.handzb.view.install;

import rx.functions.Action1;

/**
 * Adapts a Void stream to TaskDetailFragment by passing each emission and the presenter on to
 * onTaskButtonClick.
 */
final class VoidResultConsumer implements Action1<Void> {

    private final TaskDetailFragment presenter;

    private VoidResultConsumer(TaskDetailFragment presenter) {
        this.presenter = presenter;
    }

    public static Action1<Void> create(TaskDetailFragment presenter) {
        return new VoidResultConsumer(presenter);
    }

    @Override
    public void call(Void aVoid) {
        presenter.onTaskButtonClick(aVoid);
    }
}
