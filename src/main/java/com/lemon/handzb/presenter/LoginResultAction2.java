/*
 * Rx next-value callback that casts the emitted Object to LoginSession and hands it to
 * WeChatLoginTask.handleLogin, which turns it into a reason string or null.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.LoginSession;

import rx.functions.Action1;

final class LoginResultAction2 implements Action1 {

    private final WeChatLoginTask task;

    private LoginResultAction2(WeChatLoginTask task) {
        this.task = task;
    }

    public static Action1 create(WeChatLoginTask task) {
        return new LoginResultAction2(task);
    }

    @Override
    public void call(Object session) {
        this.task.handleLogin((LoginSession) session);
    }
}
