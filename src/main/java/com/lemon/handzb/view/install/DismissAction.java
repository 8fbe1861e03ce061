package com.lemon.handzb.view.install;

import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import d.c.a_2;

/**
 * Closes the waiting dialog once the install request finishes, through the fragment's static
 * helper.
 */
final class DismissAction implements a_2 {
    private final StatusDialog dialog;

    private DismissAction(StatusDialog dialog) {
        this.dialog = dialog;
    }

    public static a_2 create(StatusDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void a() {
        InstallListFragment.dismissDialog(dialog);
    }
}
