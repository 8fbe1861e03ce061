/*
 * Rx error callback that casts the Object to Throwable and passes it to RegisterTask.onError,
 * which reports a ServiceException and completes.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class RegisterErrorAction implements Action1 {

    private final RegisterTask task;

    private RegisterErrorAction(RegisterTask task) {
        this.task = task;
    }

    public static Action1 create(RegisterTask task) {
        return new RegisterErrorAction(task);
    }

    @Override
    public void call(Object e) {
        task.onError((Throwable) e);
    }
}
