/*
 * Dismissal listener attached after a task switch is confirmed. Once that status dialog closes,
 * the detail fragment reconfigures the presenter for the newly selected task, which may start it
 * automatically.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.OnDismissedListener;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class RetryDialogListener implements OnDismissedListener {

    private final TaskDetailFragment owner;

    private RetryDialogListener(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static OnDismissedListener create(TaskDetailFragment owner) {
        return new RetryDialogListener(owner);
    }

    @Override
    public void onDismissed(StatusDialog d) {
        owner.refreshAfterDialog(d);
    }
}
