/*
 * Rx completion callback that calls RegisterTask.onComplete when the session stream ends without
 * error.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class RegisterFinishAction implements Action0 {

    private final RegisterTask task;

    private RegisterFinishAction(RegisterTask task) {
        this.task = task;
    }

    public static Action0 create(RegisterTask task) {
        return new RegisterFinishAction(task);
    }

    @Override
    public void call() {
        task.onComplete();
    }
}
