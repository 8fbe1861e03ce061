/*
 * Func1 that keeps one TaskStep and returns ApiClient.mapTask of it and each incoming string,
 * which must be a String.
 */
package com.lemon.handzb.api;

import com.lemon.handzb.model2.TaskStep;

import rx.functions.Func1;

final class TaskFunction implements Func1 {
    private final TaskStep task;

    private TaskFunction(TaskStep taskStep) {
        this.task = taskStep;
    }

    public static Func1 create(TaskStep taskStep) {
        return new TaskFunction(taskStep);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapTask(this.task, (String) str);
    }
}
