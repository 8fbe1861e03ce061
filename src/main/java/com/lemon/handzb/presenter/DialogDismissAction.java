/*
 * Stateless dialog action shared as one static instance; when fired it passes the StatusDialog to
 * the static DownloadPresenter.dismissDialog, so it needs no presenter reference.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class DialogDismissAction implements ActionCallback {

    private static final DialogDismissAction instance = new DialogDismissAction();

    private DialogDismissAction() {
    }

    public static ActionCallback getInstance() {
        return instance;
    }

    @Override
    public void onAction(StatusDialog dialog) {
        DownloadPresenter.dismissDialog(dialog);
    }
}
