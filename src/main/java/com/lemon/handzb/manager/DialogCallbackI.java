/*
 * Turns a dialog button press into a call to the static UpdateManager.onCloseClicked, passing the
 * subscriber and the dialog. It needs no UpdateManager instance.
 */
package com.lemon.handzb.manager;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import rx.Subscriber;

final class DialogCallbackI implements ActionCallback {
    private final Subscriber callback;

    private DialogCallbackI(final Subscriber callback) {
        this.callback = callback;
    }

    /**
     * Each call makes a new instance bound to one subscriber.
     */
    public static ActionCallback create(final Subscriber callback) {
        return new DialogCallbackI(callback);
    }

    @Override
    public void onAction(final StatusDialog dialog) {
        UpdateManager.onCloseClicked(callback, dialog);
    }
}
