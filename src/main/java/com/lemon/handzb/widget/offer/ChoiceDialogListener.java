/*
 * Adapts a StatusDialog action to EarnWebView: when the dialog fires onAction, the captured title
 * and button labels go with that dialog to the owner's dismissAndCallbackFirst.
 */
package com.lemon.handzb.widget.offer;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class ChoiceDialogListener implements ActionCallback {
    private final EarnWebView owner;
    private final String title;
    private final String[] buttons;

    private ChoiceDialogListener(EarnWebView owner, String title, String[] buttons) {
        this.owner = owner;
        this.title = title;
        this.buttons = buttons;
    }

    /**
     * Sole factory, since the constructor is private; buttons is stored as passed, not copied.
     */
    public static ActionCallback create(EarnWebView owner, String title, String[] buttons) {
        return new ChoiceDialogListener(owner, title, buttons);
    }

    @Override
    public void onAction(StatusDialog dialog) {
        owner.dismissAndCallbackFirst(title, buttons, dialog);
    }
}
