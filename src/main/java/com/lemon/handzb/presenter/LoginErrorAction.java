/*
 * Rx error callback that casts the Object to Throwable and passes it to LoginTask.onError, which
 * reports it and ends the run.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {

    private final LoginTask task;

    private LoginErrorAction(LoginTask task) {
        this.task = task;
    }

    public static Action1 create(LoginTask task) {
        return new LoginErrorAction(task);
    }

    @Override
    public void call(Object throwable) {
        this.task.onError((Throwable) throwable);
    }
}
