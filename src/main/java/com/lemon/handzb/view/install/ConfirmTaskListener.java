/*
 * Dialog callback that remembers the task row the user tapped. When the dialog fires it, it passes
 * that row and the dialog to the detail fragment, which switches the current task.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.model2.TaskItem2;
import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class ConfirmTaskListener implements ActionCallback {

    private final TaskDetailFragment owner;
    /**
     * This item becomes selectedTask once the dialog action fires.
     */
    private final TaskItem2 task;

    private ConfirmTaskListener(TaskDetailFragment owner, TaskItem2 task) {
        this.owner = owner;
        this.task = task;
    }

    public static ActionCallback create(TaskDetailFragment owner, TaskItem2 task) {
        return new ConfirmTaskListener(owner, task);
    }

    @Override
    public void onAction(StatusDialog d) {
        owner.showConfirmDialog(task, d);
    }
}
