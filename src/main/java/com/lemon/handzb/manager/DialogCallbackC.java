/*
 * Turns a dialog button press into a call to UpdateManager.cancelDownload, passing the captured
 * subscriber and the pressed dialog.
 */
package com.lemon.handzb.manager;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import rx.Subscriber;

final class DialogCallbackC implements ActionCallback {
    private final UpdateManager owner;
    private final Subscriber callback;

    private DialogCallbackC(final UpdateManager owner, final Subscriber callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Each call makes a new instance, so every dialog action keeps its own owner and subscriber.
     */
    public static ActionCallback create(final UpdateManager owner, final Subscriber callback) {
        return new DialogCallbackC(owner, callback);
    }

    @Override
    public void onAction(final StatusDialog dialog) {
        owner.cancelDownload(callback, dialog);
    }
}
