/*
 * Dialog action callback kept as one shared, stateless instance; when the dialog's action fires it
 * hands that StatusDialog to PosterFragment.dismissDialog, so callers can reuse getInstance
 * everywhere.
 */
package com.lemon.handzb.view.detail;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class DialogDismissAction implements ActionCallback {
    private static final DialogDismissAction instance = new DialogDismissAction();

    public static ActionCallback getInstance() {
        return instance;
    }

    private DialogDismissAction() {
    }

    @Override
    public void onAction(StatusDialog dialog) {
        PosterFragment.dismissDialog(dialog);
    }
}
