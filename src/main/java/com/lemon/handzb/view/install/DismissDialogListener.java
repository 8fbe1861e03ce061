/*
 * Shared callback with no fields for the task-switch dialog. It only dismisses the dialog that
 * invokes it, so the current task selection stays as it was.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class DismissDialogListener implements ActionCallback {

    private static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    public static ActionCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onAction(StatusDialog d) {
        TaskDetailFragment.dismissDialog(d);
    }
}
