/*
 * Dialog action callback bound to one DownloadPresenter; when the dialog's action fires, it passes
 * that StatusDialog to the presenter's onConfirmFiles.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class ConfirmDialogAction implements ActionCallback {

    private final DownloadPresenter presenter;

    private ConfirmDialogAction(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    public static ActionCallback create(DownloadPresenter presenter) {
        return new ConfirmDialogAction(presenter);
    }

    @Override
    public void onAction(StatusDialog dialog) {
        this.presenter.onConfirmFiles(dialog);
    }
}
