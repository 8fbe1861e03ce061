/*
 * Action callback bound to one ShareWebFragment and registered as a StatusDialog's show callback
 * in openShare. When it runs, the dialog is handed to showShareAfterDialog, which cancels it and
 * opens the share dialog.
 */
package com.lemon.handzb.view.page.sub;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class DialogCallback implements ActionCallback {
    private final ShareWebFragment fragment;

    private DialogCallback(ShareWebFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(ShareWebFragment fragment) {
        return new DialogCallback(fragment);
    }

    @Override
    public void onAction(StatusDialog dialog) {
        this.fragment.showShareAfterDialog(dialog);
    }
}
