/*
 * Rx next-value callback that casts the emitted Object to LoginSession and hands it to
 * RegisterTask.handleLogin, which saves a valid session or yields a reason.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.LoginSession;

import rx.functions.Action1;

final class RegisterResultAction implements Action1 {

    private final RegisterTask task;

    private RegisterResultAction(RegisterTask task) {
        this.task = task;
    }

    public static Action1 create(RegisterTask task) {
        return new RegisterResultAction(task);
    }

    @Override
    public void call(Object session) {
        task.handleLogin((LoginSession) session);
    }
}
