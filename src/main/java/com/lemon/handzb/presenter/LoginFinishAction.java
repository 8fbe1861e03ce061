/*
 * Rx completion callback that calls LoginTask.onComplete, which clears the task's running flag so
 * login can start again.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class LoginFinishAction implements Action0 {

    private final LoginTask task;

    private LoginFinishAction(LoginTask task) {
        this.task = task;
    }

    public static Action0 create(LoginTask task) {
        return new LoginFinishAction(task);
    }

    @Override
    public void call() {
        this.task.onComplete();
    }
}
