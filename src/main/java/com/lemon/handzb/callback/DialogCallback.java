/*
 * Callback contract for showing a given Dialog with a title and message.
 */
package com.lemon.handzb.callback;

import android.app.Dialog;

public interface DialogCallback {

  void showDialog(Dialog dialog, String title, String message);
}
