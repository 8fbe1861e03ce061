/*
 * Rx completion callback that forwards normal stream completion to WeChatLoginTask.onComplete,
 * which then calls notifyComplete.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class LoginFinishAction2 implements Action0 {

    private final WeChatLoginTask task;

    private LoginFinishAction2(WeChatLoginTask task) {
        this.task = task;
    }

    public static Action0 create(WeChatLoginTask task) {
        return new LoginFinishAction2(task);
    }

    @Override
    public void call() {
        this.task.onComplete();
    }
}
