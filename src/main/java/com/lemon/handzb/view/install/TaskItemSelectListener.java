/*
 * Task-click callback given to the depth-task list adapter. Each clicked TaskItem2 makes the
 * detail fragment open the upload page for that task without an image list.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.model2.TaskItem2;
import com.lemon.handzb.view.adapter.OnTaskClickListener;

final class TaskItemSelectListener implements OnTaskClickListener {

    private final TaskDetailFragment owner;

    private TaskItemSelectListener(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static OnTaskClickListener create(TaskDetailFragment owner) {
        return new TaskItemSelectListener(owner);
    }

    @Override
    public void onTaskClick(TaskItem2 task) {
        owner.showTaskPage(task);
    }
}
