/*
 * Callbacks for a ListDialog: the tapped row position, or a tap on the cancel button.
 */
package com.lemon.handzb.view.dialog;

public interface ListDialogListener {

    void onItemSelected(ListDialog dialog, int position);

    void onCancel(ListDialog dialog);
}
