/*
 * Turns a dialog cancel into a call on MainTabFragment. The factory wraps the owner, and onCancel
 * passes the cancelled dialog to the owner's onDialogDismissed.
 */
package com.lemon.handzb.view.page;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnCancelListener {
    private final MainTabFragment owner;

    private CancelDialogListener(MainTabFragment owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnCancelListener create(MainTabFragment owner) {
        return new CancelDialogListener(owner);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.onDialogDismissed(dialog);
    }
}
