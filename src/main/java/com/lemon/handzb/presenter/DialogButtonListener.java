/*
 * Input dialog listener for DownloadPresenter: cancel only closes the dialog, while submit closes
 * it and then sends the entered code, with the presenter's sourceId, to submitFiles.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.view.dialog.InputDialog;
import com.lemon.handzb.view.dialog.InputDialogListener;

class DialogButtonListener implements InputDialogListener {

    final DownloadPresenter presenter;

    DialogButtonListener(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(InputDialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onSubmit(InputDialog dialog, String code) {
        dialog.cancel();
        this.presenter.submitFiles(this.presenter.sourceId, code, null);
    }
}
