/*
 * Notified by StatusDialog after its exit animation has closed it.
 */
package com.lemon.handzb.view.dialog.superdialog;

public interface OnDismissedListener {
    public void onDismissed(StatusDialog bundle);
}
