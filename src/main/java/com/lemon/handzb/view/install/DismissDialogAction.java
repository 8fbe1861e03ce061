/*
 * Shared callback with no fields for the leave-page dialog. It only closes the dialog that invokes
 * it, through the fragment's static helper, so one instance serves every dialog.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class DismissDialogAction implements ActionCallback {

    private static final DismissDialogAction INSTANCE = new DismissDialogAction();

    private DismissDialogAction() {
    }

    public static ActionCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onAction(StatusDialog d) {
        TaskDetailFragment.dismissDialogSafe(d);
    }
}
