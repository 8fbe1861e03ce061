/*
 * Callback for the leave-page confirmation dialog. When fired, it hands the dialog to the detail
 * fragment, which cancels it and runs the plain back navigation without asking again.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class DialogCancelListener implements ActionCallback {

    private final TaskDetailFragment owner;

    private DialogCancelListener(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static ActionCallback create(TaskDetailFragment owner) {
        return new DialogCancelListener(owner);
    }

    @Override
    public void onAction(StatusDialog d) {
        owner.onDialogCancel(d);
    }
}
