/*
 * Rx next-value callback that casts the emitted Object to UserInfo and hands it to
 * LoginTask.handleUser, which checks for a nonzero user id.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.UserInfo;

import rx.functions.Action1;

final class LoginResultAction implements Action1 {

    private final LoginTask task;

    private LoginResultAction(LoginTask task) {
        this.task = task;
    }

    public static Action1 create(LoginTask task) {
        return new LoginResultAction(task);
    }

    @Override
    public void call(Object user) {
        this.task.handleUser((UserInfo) user);
    }
}
