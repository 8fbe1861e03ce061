/*
 * Wraps a StatusDialog as an RxJava completion callback, so that when the install request stream
 * completes, call() hands the dialog to InstallListFragment.dismissDialog, which cancels it.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import rx.functions.Action0;

final class DismissAction implements Action0 {
    private final StatusDialog dialog;

    private DismissAction(StatusDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(StatusDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void call() {
        InstallListFragment.dismissDialog(dialog);
    }
}
