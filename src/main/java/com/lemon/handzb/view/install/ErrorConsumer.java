/*
 * Error callback for the install request in startInstall. It keeps the fragment and the progress
 * dialog shown for that request, and on failure passes both with the Throwable to
 * InstallListFragment.handleError, which cancels the dialog, reports the crash and shows a toast.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import rx.functions.Action1;

final class ErrorConsumer implements Action1<Throwable> {
    private final InstallListFragment fragment;
    private final StatusDialog dialog;

    private ErrorConsumer(InstallListFragment fragment, StatusDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action1<Throwable> create(InstallListFragment fragment, StatusDialog dialog) {
        return new ErrorConsumer(fragment, dialog);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.handleError(dialog, throwable);
    }
}
