/*
 * Creates one ListDialog per builder, with no title bar and cancelable by back press or outside
 * touch, and passes items and listener straight to it; getDialog returns that same instance.
 */
package com.lemon.handzb.view.dialog;

import android.content.Context;
import android.view.Window;

public class ListDialogBuilder {

    private ListDialog dialog;

    public ListDialogBuilder(Context context) {
        dialog = new ListDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    public ListDialog getDialog() {
        return dialog;
    }

    public ListDialogBuilder setListener(ListDialogListener listener) {
        dialog.setListener(listener);
        return this;
    }

    public ListDialogBuilder setItems(String ...items) {
        dialog.setItems(items);
        return this;
    }
}
