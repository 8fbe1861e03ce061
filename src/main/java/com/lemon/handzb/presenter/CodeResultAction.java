/*
 * Rx next-value callback that casts each emitted Object to BaseResponse and passes it to
 * CodeRequestTask.handleResult, where it becomes a reason string or null.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.BaseResponse;

import rx.functions.Action1;

final class CodeResultAction implements Action1 {

    private final CodeRequestTask task;

    private CodeResultAction(CodeRequestTask task) {
        this.task = task;
    }

    public static Action1 create(CodeRequestTask task) {
        return new CodeResultAction(task);
    }

    @Override
    public void call(Object response) {
        task.handleResult((BaseResponse) response);
    }
}
