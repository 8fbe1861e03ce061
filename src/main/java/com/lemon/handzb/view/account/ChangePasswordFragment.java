/*
 * Resets a password in two steps. The messageText button asks a LoginPresenter in "changepass"
 * mode to validate a phone and send a code. onProgress then starts the shared CountdownManager,
 * which drives that button through onTick and onFinish. Submit validates the fields, stores phone,
 * password and code, and asks the same presenter to verify the code. Its onSuccess callback then
 * calls CodeRequestTask.changePassword with the stored values, and the result arrives through
 * onSuccess2 at handleResult. Click handlers are wired in onViewReady, but the presenters they use
 * are only created in onFirstShow.
 */
package com.lemon.handzb.view.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FindPasswordFragmentBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.CountdownListener;
import com.lemon.handzb.manager.CountdownManager;
import com.lemon.handzb.presenter.CodeRequestTask;
import com.lemon.handzb.presenter.LoginPresenter;
import com.lemon.handzb.presenter.LoginView;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import java.util.concurrent.TimeUnit;

public class ChangePasswordFragment extends BaseFragment implements CountdownListener, LoadListener, LoginView {
    private FindPasswordFragmentBinding binding;
    private CodeRequestTask presenter;
    private LoginPresenter codeSender;
    private StatusDialog dialog;
    /**
     * phone, newPassword and verifyCode carry the checked input from validateAndSubmit to
     * onSuccess, which runs later, after the code is verified.
     */
    private String phone;
    private String newPassword;
    private String verifyCode;

    @Override
    public void onTick(long seconds) {
        // Shows the remaining seconds followed by a fixed suffix, and keeps the button disabled so
        // no resend happens until onFinish.
        this.binding.messageText.setText(String.valueOf(seconds) + "s后重发");
        this.binding.messageText.setEnabled(false);
    }

    @Override
    public void onFinish() {
        this.binding.messageText.setText(getString((int) R.string.send_validation_code));
        this.binding.messageText.setEnabled(true);
    }

    @Override
    public void onLoadStart() {
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. First, the
     * confirmPasswordEdit text (local newPassword) must be all digits and a phone number. Next,
     * the phoneEdit text (local sendPhone) must be digits and a valid code. Last, the passwordEdit
     * text (local newPasswordVerify) must be a valid password equal to the codeEdit text (local
     * verifyCode).
     */
    private void validateAndSubmit() {
        String sendPhone = this.binding.phoneEdit.getText().toString();
        String newPassword = this.binding.confirmPasswordEdit.getText().toString();
        String newPasswordVerify = this.binding.passwordEdit.getText().toString();
        String verifyCode = this.binding.codeEdit.getText().toString();
        if (!CommonUtils.isDigitsOnly(newPassword)) {
            showShortToast((int) R.string.login_verify_phone_format);
        } else if (!CommonUtils.isPhoneNumber(newPassword)) {
            showShortToast((int) R.string.login_verify_phone_number);
        } else if (!CommonUtils.isDigitsOnly(sendPhone)) {
            showShortToast((int) R.string.login_verify_code_format);
        } else if (!CommonUtils.isValidCode(sendPhone)) {
            showShortToast((int) R.string.login_verify_code_length);
        } else if (!CommonUtils.isValidPassword(newPasswordVerify)) {
            showShortToast((int) R.string.account_verify_password_error);
        } else if (newPasswordVerify.equals(verifyCode)) {
            // Stores the values for onSuccess, then starts code verification with the sendPhone
            // text.
            this.phone = newPassword;
            this.newPassword = newPasswordVerify;
            this.verifyCode = sendPhone;
            this.codeSender.validateAndVerifyCode(sendPhone);
        } else {
            showShortToast(getString((int) R.string.account_verify_password_mismatch));
        }
    }

    @Override
    public void showProgress() {
        this.dialog.show();
        this.dialog.setMessage(getString((int) R.string.find_password_change)).setStatus(4);
    }

    @Override
    public void hideProgress() {
        this.dialog.show();
        this.dialog.setMessage(getString((int) R.string.find_password_change)).setStatus(4);
    }

    private void dismissDialogAndFinish(StatusDialog materialDialog) {
        goBack();
    }

    public void handleResult(String message) {
        // Only null counts as success here; an empty string takes the error branch and shows an
        // empty long toast.
        if (message == null) {
            // Leaves the screen only when the success dialog is dismissed, through
            // dismissDialogAndFinish and goBack.
            this.dialog.setCancelOnTimeout(true).setDismissedListener(this::dismissDialogAndFinish).setMessage(getString((int) R.string.password_modify_successfully)).setStatus(2);
        } else {
            this.dialog.setAutoDismiss(true).setMessage(getString((int) R.string.toast_title_error)).setStatus(1);
            showLongToast(message);
        }
    }

    private void onHomeClick(Void aVoid) {
        // Sends a code for the text in confirmPasswordEdit, the same field validateAndSubmit
        // checks as the phone number.
        this.codeSender.validateAndSendCode(this.binding.confirmPasswordEdit.getText().toString());
    }

    private void onBackClick(Void aVoid) {
        validateAndSubmit();
    }

    public static FragmentInfo newInstance(String title) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        // Besides the title, sets the "swipeback" flag to true for every page built here.
        arguments.putBoolean("swipeback", true);
        return new FragmentInfo(ChangePasswordFragment.class, arguments, ChangePasswordFragment.class.getSimpleName(), false);
    }

    @Override
    protected void onViewReady() {
        this.dialog = new StatusDialog(getContext());
        // Each button passes its first click and ignores further clicks for 1 second.
        RxView.clicks(this.binding.messageText).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onHomeClick);
        RxView.clicks(this.binding.submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClick);
    }

    @Override
    protected void onFirstShow() {
        this.presenter = new CodeRequestTask(getContext());
        this.presenter.setCallback(this);
        this.codeSender = new LoginPresenter(getContext(), "changepass", this);
    }

    @Override
    public void showMessage(String message) {
        this.dialog.setAutoDismiss(true).setMessage(getString((int) R.string.toast_title_warning)).setStatus(1);
        showShortToast(message);
    }

    @Override
    public void showError(String message) {
        this.dialog.setAutoDismiss(true).setMessage(getString((int) R.string.toast_title_error)).setStatus(1);
        showShortToast(message);
    }

    @Override
    public void onSuccess() {
        // Called after the code is verified. It submits the values that validateAndSubmit stored,
        // not the fields' current text.
        this.presenter.changePassword(this.phone, this.newPassword, this.verifyCode);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        this.binding = (FindPasswordFragmentBinding) DataBindingUtil.inflate(inflater, (int) R.layout.fragment_find_password, null, false);
        return this.binding.getRoot();
    }

    @Override
    public void onError2(Throwable throwable) {
        this.dialog.setAutoDismiss(true).setMessage(getString((int) R.string.toast_title_error)).setStatus(1);
        showLongToast(((ServiceException) throwable).getReason());
    }

    @Override
    public void onProgress(int uid) {
        this.dialog.setAutoDismiss(true).setMessage(getString((int) R.string.loading)).setStatus(2);
        showShortToast((int) R.string.retry_time_toast);
        CountdownManager.getInstance().setListener(this);
        CountdownManager.getInstance().start(uid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // CountdownManager is a shared instance with this fragment as its listener, so it is
        // stopped before the view's binding goes away.
        CountdownManager.getInstance().stop();
        this.presenter.unsubscribe();
        this.codeSender.unsubscribe();
    }

    @Override
    public void onSuccess2(Object t) {
        handleResult((String) t);
    }

    @Override
    public void onComplete2() {
    }
}
