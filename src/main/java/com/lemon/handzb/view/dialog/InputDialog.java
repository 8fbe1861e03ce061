/*
 * Asks for a phone number in a sliding dialog and reports the result through an
 * InputDialogListener. The confirm button validates the typed text and forwards it only when
 * valid, and the cancel button forwards a cancel. Any dismissal hides the soft keyboard. Neither
 * button closes the dialog itself, so the listener decides when to dismiss it.
 */
package com.lemon.handzb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.R;
import com.lemon.handzb.databinding.DialogInputBinding;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.util2.SystemUtils;

import java.util.concurrent.TimeUnit;

public class InputDialog extends Dialog implements DialogInterface.OnDismissListener {

    private InputDialogListener listener;
    private DialogInputBinding binding;

    public InputDialog(Context context, InputDialogListener listener) {
        super(context, R.style.DialogSlideRT);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_input, null, false);
        setContentView(binding.getRoot());
        bindClicks();
        setOnDismissListener(this);
    }

    private void bindClicks() {
        // Cancel taps are not throttled, but confirm taps are limited to one per two seconds so a
        // valid number is not submitted twice in quick succession.
        RxView.clicks(binding.cancelButton)
                .subscribe(this::onCancelClick);
        RxView.clicks(binding.confirmButton)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClick);
    }

    final void onSubmitClick(Void event) {
        String input = binding.inputField.getText().toString();
        // Checks run in order: an entry such as "12a" gets the digits-only error and never reaches
        // the phone check, and only text passing both checks reaches the listener.
        if (!CommonUtils.isDigitsOnly(input)) {
            binding.inputField.setError(getContext().getString(R.string.support_digits_only));
        } else if (!CommonUtils.isPhoneNumber(input)) {
            binding.inputField.setError(getContext().getString(R.string.support_phone_number_only));
        } else {
            if (listener != null) {
                listener.onSubmit(this, input);
            }
        }
    }

    final void onCancelClick(Void event) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SystemUtils.hideKeyboard(binding.getRoot());
    }
}
