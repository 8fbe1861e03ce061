/*
 * Dialog action callback bound to one DownloadPresenter; when the dialog's action fires, it hands
 * that StatusDialog to the presenter's closeDialog, so the presenter decides how it closes.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class CancelDialogAction implements ActionCallback {

    private final DownloadPresenter presenter;

    private CancelDialogAction(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    public static ActionCallback create(DownloadPresenter presenter) {
        return new CancelDialogAction(presenter);
    }

    @Override
    public void onAction(StatusDialog dialog) {
        this.presenter.closeDialog(dialog);
    }
}
