/*
 * Rx error callback that casts the raw Object to Throwable and forwards it to
 * CodeRequestTask.onError, which reports the error and then completes.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class CodeErrorAction implements Action1 {

    private final CodeRequestTask task;

    private CodeErrorAction(CodeRequestTask task) {
        this.task = task;
    }

    public static Action1 create(CodeRequestTask task) {
        return new CodeErrorAction(task);
    }

    @Override
    public void call(Object throwable) {
        task.onError((Throwable) throwable);
    }
}
