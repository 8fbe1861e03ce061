/*
 * Receives the validated phone text, or a cancel, from an InputDialog.
 */
package com.lemon.handzb.view.dialog;

public interface InputDialogListener {
    void onSubmit(InputDialog dialog, String input);
    void onCancel(InputDialog dialog);
}
