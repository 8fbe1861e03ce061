/*
 * Dialog action callback bound to one DownloadPresenter; when the action fires, it passes the
 * StatusDialog to the presenter's onUsageDenied.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class ShowDialogAction implements ActionCallback {

    private final DownloadPresenter presenter;

    private ShowDialogAction(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    public static ActionCallback create(DownloadPresenter presenter) {
        return new ShowDialogAction(presenter);
    }

    @Override
    public void onAction(StatusDialog dialog) {
        this.presenter.onUsageDenied(dialog);
    }
}
