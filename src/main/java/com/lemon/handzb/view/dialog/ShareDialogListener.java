package com.lemon.handzb.view.dialog;

/**
 * Told how a share from ShareDialog ended: the target it reached, an error, or a cancel.
 */
public interface ShareDialogListener {

    void onShareTargetSelected(int target);

    void onShareError(Throwable error);

    void onShareCancel();
}
