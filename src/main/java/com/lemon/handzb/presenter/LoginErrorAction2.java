/*
 * Rx error callback for WeChatLoginTask: casts the Object to Throwable and passes it to onError,
 * which wraps its message in a ServiceException.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class LoginErrorAction2 implements Action1 {

    private final WeChatLoginTask task;

    private LoginErrorAction2(WeChatLoginTask task) {
        this.task = task;
    }

    public static Action1 create(WeChatLoginTask task) {
        return new LoginErrorAction2(task);
    }

    @Override
    public void call(Object throwable) {
        this.task.onError((Throwable) throwable);
    }
}
