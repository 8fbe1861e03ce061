package com.lemon.handzb.api;

import com.lemon.handzb.model2.TaskStep;

import d.c.f;

final class TaskFunction implements f {
    private final TaskStep task;

    private TaskFunction(TaskStep taskStep) {
        this.task = taskStep;
    }

    public static f create(TaskStep taskStep) {
        return new TaskFunction(taskStep);
    }

    @Override
    public Object a(Object str) {
        return ApiClient.access$3400(this.task, (String) str);
    }
}
