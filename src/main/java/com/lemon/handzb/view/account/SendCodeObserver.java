/*
 * Handles the result of a request for a UserCenterFragment by writing status and messages into
 * that fragment's loadingDialog. An empty result means success: the dialog shows a success status
 * and calls the fragment presenter's login when dismissed. Any other result, or an error, shows an
 * error status and a long toast. It reads the fragment's loadingDialog and presenter fields
 * directly, so both must be set before any callback arrives.
 */
package com.lemon.handzb.view.account;

import android.text.TextUtils;

import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

class SendCodeObserver implements LoadListener<String> {
    final UserCenterFragment fragment;

    SendCodeObserver(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {
        this.fragment.loadingDialog.setMessage(this.fragment.getString(R.string.finding_password)).setStatus(4);
    }

    @Override
    public void onSuccess2(String s) {
        StatusDialog dialog;
        // Null or empty means success; otherwise the string itself is the error text shown in the
        // toast.
        if (TextUtils.isEmpty(s)) {
            dialog = this.fragment.loadingDialog.setCancelOnTimeout(true).setMessage(this.fragment.getString(R.string.addCustomer_succeed)).setDismissedListener(this::onDialogDismissed);
            dialog.setStatus(2);
            return;
        }
        this.fragment.loadingDialog.setAutoDismiss(true).setMessage(this.fragment.getString(R.string.addCustomer_fail)).setStatus(1);
        this.fragment.showLongToast(s);
    }

    private void onDialogDismissed(StatusDialog dialog) {
        // Login starts only after the success dialog is dismissed.
        this.fragment.presenter.login();
    }

    @Override
    public void onError2(Throwable throwable) {
        this.fragment.loadingDialog.setAutoDismiss(true).setMessage(this.fragment.getString(R.string.addCustomer_fail)).setStatus(1);
        // Expects a ServiceException; any other Throwable type makes this cast throw.
        this.fragment.showLongToast(((ServiceException) throwable).getReason());
    }

    @Override
    public void onComplete2() {
    }
}
