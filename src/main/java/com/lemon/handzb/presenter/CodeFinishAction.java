/*
 * Rx completion callback that forwards the normal end of a CodeRequestTask stream to the task's
 * onComplete.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class CodeFinishAction implements Action0 {

    private final CodeRequestTask task;

    private CodeFinishAction(CodeRequestTask task) {
        this.task = task;
    }

    public static Action0 create(CodeRequestTask task) {
        return new CodeFinishAction(task);
    }

    @Override
    public void call() {
        task.onComplete();
    }
}
