/*
 * Same shape as ChoiceDialogListener, but onAction hands the captured title, button labels and
 * firing dialog to the owner's dismissAndCallback instead of dismissAndCallbackFirst.
 */
package com.lemon.handzb.widget.offer;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class ConfirmDialogListener implements ActionCallback {
    private final EarnWebView owner;
    private final String title;
    private final String[] buttons;

    private ConfirmDialogListener(EarnWebView owner, String title, String[] buttons) {
        this.owner = owner;
        this.title = title;
        this.buttons = buttons;
    }

    /**
     * Sole factory; buttons is stored as passed, not copied.
     */
    public static ActionCallback create(EarnWebView owner, String title, String[] buttons) {
        return new ConfirmDialogListener(owner, title, buttons);
    }

    @Override
    public void onAction(StatusDialog dialog) {
        owner.dismissAndCallback(title, buttons, dialog);
    }
}
