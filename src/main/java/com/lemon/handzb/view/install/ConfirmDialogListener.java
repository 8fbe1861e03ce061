/*
 * Dismiss callback for the upload confirmation dialog. It holds the fragment and the record list
 * built from the upload results, and hands both back to ShotUploadFragment.postUploadEvent when
 * the dialog closes.
 */
package com.lemon.handzb.view.install;

import java.util.List;

import com.lemon.handzb.view.dialog.superdialog.OnDismissedListener;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class ConfirmDialogListener implements OnDismissedListener {

    private final ShotUploadFragment task;
    private final List shotPaths;

    private ConfirmDialogListener(ShotUploadFragment task, List shotPaths) {
        this.task = task;
        this.shotPaths = shotPaths;
    }

    public static OnDismissedListener create(ShotUploadFragment task, List shotPaths) {
        return new ConfirmDialogListener(task, shotPaths);
    }

    @Override
    public void onDismissed(StatusDialog dialog) {
        task.postUploadEvent(shotPaths, dialog);
    }
}
