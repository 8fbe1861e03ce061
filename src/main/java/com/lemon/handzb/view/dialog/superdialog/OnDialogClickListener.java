package com.lemon.handzb.view.dialog.superdialog;

/**
 * A dialog button's click callback. It is an ActionCallback, so it can be passed to the
 * StatusDialog callback setters.
 */
public interface OnDialogClickListener extends ActionCallback {
    void onClick(StatusDialog dialog);

    @Override
    default void onAction(StatusDialog dialog) {
        onClick(dialog);
    }
}
