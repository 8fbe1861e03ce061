package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import d.c.b_2;

/**
 * Passes install request errors to handleError together with the waiting dialog, which is closed
 * there before the toast.
 */
final class ErrorConsumer implements b_2<Throwable> {
    private final InstallListFragment fragment;
    private final StatusDialog dialog;

    private ErrorConsumer(InstallListFragment fragment, StatusDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static b_2<Throwable> create(InstallListFragment fragment, StatusDialog dialog) {
        return new ErrorConsumer(fragment, dialog);
    }

    @Override
    public void a(Throwable throwable) {
        fragment.handleError(dialog, throwable);
    }
}
