/*
 * Drives a form that either registers an account (type 0) or binds a phone number (any other
 * type), with an SMS code step before submission. The type is read from the arguments in onCreate
 * before the view is inflated, so the layout mode and every dialog message can depend on it.
 * Tapping titleText asks smsCodePresenter to send a code, and onProgress then starts the shared
 * countdown. Tapping actionButton validates the fields and verifies the code; onSuccess then hands
 * the kept phone and password to registerPresenter.login. A null String arriving in onSuccess2
 * ends in onDialogDismissed, which opens the main page for type 0 or publishes MessageUpdated and
 * goes back otherwise.
 */
package com.lemon.handzb.view.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentUserRegisterBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.CountdownListener;
import com.lemon.handzb.manager.CountdownManager;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.presenter.LoginPresenter;
import com.lemon.handzb.presenter.LoginView;
import com.lemon.handzb.presenter.WeChatLoginTask;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.MainTabFragment;

import java.util.concurrent.TimeUnit;

/**
 * Registers an account or binds a phone number
 */
public class RegisterFragment extends BaseFragment implements CountdownListener, LoadListener, LoginView {

    /**
     * Created in onViewReady with this fragment as its callback; its login is called only from
     * onSuccess, after the code has been verified.
     */
    private WeChatLoginTask registerPresenter;
    private LoginPresenter smsCodePresenter;
    private FragmentUserRegisterBinding binding16;
    /**
     * Created in onFirstShow and reused for every progress, success and failure state, so the
     * callbacks below rely on onFirstShow having run.
     */
    private StatusDialog loadingDialog;
    // 0 for registration
    public int type;
    /**
     * Copies of the submitted values, written by submitRegister only after every check passes, so
     * onSuccess logs in with exactly the values that were validated.
     */
    private String phone;
    private String password;
    private boolean passwordVisible;
    /**
     * Set only when a registration succeeds and the main page is opened; it switches this page's
     * exit animation to page_exit_fade.
     */
    private boolean slideAnimEnabled = false;

    /**
     * Flips passwordVisible, switches inputTwo between visible-password and masked input types,
     * and swaps iconView's image to match; reached from iconView clicks through onBackClick.
     */
    private void togglePasswordVisible() {
        passwordVisible = !passwordVisible;
        binding16.inputTwo.setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding16.iconView.setImageResource(passwordVisible ? R.mipmap.ic_icon_visible : R.mipmap.ic_icon_depressed);
    }

    @Override
    protected void onFirstShow() {
        loadingDialog = new StatusDialog(getContext());
    }


    @Override
    protected void onViewReady() {
        registerPresenter = new WeChatLoginTask(getContext());
        registerPresenter.setCallback(this);
        // One presenter handles both sending the code (validateAndSendCode) and checking it
        // (validateAndVerifyCode).
        smsCodePresenter = new LoginPresenter(getContext(), "register", this);
        // Each focus stream marks a view selected while its field has focus: inputThree itself,
        // and rowOne and rowTwo for inputOne and inputTwo.
        RxView.focusChanges(binding16.inputThree).subscribe(this::setPhoneClearSelected);
        RxView.focusChanges(binding16.inputOne).subscribe(this::setAgreementSelected);

        RxView.focusChanges(binding16.inputTwo).subscribe(this::setPasswordToggleSelected);

        // throttleFirst passes the first click and drops the rest for two seconds, so a double tap
        // cannot submit twice or send two codes; the icon toggle uses a one-second window.
        RxView.clicks(binding16.actionButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::ignore);

        RxView.clicks(binding16.titleText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onHomeClick);

        RxView.clicks(binding16.iconView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClick);
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.msg_register_submit))
                .setStatus(4);
    }

    @Override
    public void hideProgress() {
        loadingDialog.show();
        loadingDialog.setMessage(getString(type == 0 ? R.string.msg_register_success : R.string.msg_update_success))
                .setStatus(4);
    }

    @Override
    public void onSuccess() {
        // Reached once the code is verified; it uses the stored phone and password rather than
        // reading the fields again, so edits made after submitting have no effect.
        registerPresenter.login(phone, password);
    }

    private void onBackClick(Void o) {
        togglePasswordVisible();
    }

    private void setPhoneClearSelected(Boolean visible) {
        binding16.inputThree.setSelected(visible);
    }

    private void setAgreementSelected(Boolean visible) {
        binding16.rowOne.setSelected(visible);
    }

    private void setPasswordToggleSelected(Boolean visible) {
        binding16.rowTwo.setSelected(visible);
    }

    private void onHomeClick(Void o) {
        smsCodePresenter.validateAndSendCode(binding16.inputThree.getText().toString());
    }

    private void ignore(Void action) {
        submitRegister();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding16 = DataBindingUtil.inflate(inflater, R.layout.fragment_user_register, null, false);
        // type is already set by onCreate at this point, so the layout is put in registration mode
        // only when type is 0.
        binding16.setRegisterMode(type == 0);
        return binding16.getRoot();
    }

    // after registration opened the main page, this page leaves with its own exit animation
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return slideAnimEnabled && !enter ? AnimationUtils.loadAnimation(getContext(), R.anim.page_exit_fade) : super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "type" key falls back to 0, the registration form; newInstance always supplies
        // the Bundle read here.
        this.type = getArguments().getInt("type", 0);
    }

    @Override
    public void onLoadStart() {
        SystemUtils.hideKeyboard(binding16.getRoot());
    }

    /**
     * Attached only to the success dialog in onCodeResult. For type 0 it enables the fade exit
     * before showing the main tab page; for other types it publishes MessageUpdated, which
     * UserCenterFragment listens for to reload user info, then returns to the previous page.
     */
    private void onDialogDismissed(StatusDialog dialog) {
        if (type == 0) {
            slideAnimEnabled = true;
            this.showPage(MainTabFragment.buildPage());
        } else {
            EventBus.getInstance().publish(new MessageUpdated());
            this.goBack();
        }
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public void onError2(Throwable throwable) {
        // Shows the type-specific failure text and toasts the server's reason, read by casting the
        // throwable to ServiceException.
        loadingDialog.setAutoDismiss(true)
                .setMessage(getString(type == 0 ? R.string.msg_register_error : R.string.msg_account_failed))
                .setStatus(1);
        showLongToast(((ServiceException) throwable).getReason());
    }

    public void onCodeResult(String code) {
        // A null code is the success signal: the dialog moves to status 2, closes on timeout and
        // then runs onDialogDismissed. Any other string is treated as an error message and toasted
        // after the auto-dismissing failure state.
        if (code == null) {
            loadingDialog.setCancelOnTimeout(true).setDismissedListener(this::onDialogDismissed)
                    .setMessage(getString(type == 0 ? R.string.msg_login_success : R.string.msg_account_success))
                    .setStatus(2);
        } else {
            loadingDialog.setAutoDismiss(true)
                    .setMessage(getString(type == 0 ? R.string.msg_register_error : R.string.msg_account_failed))
                    .setStatus(1);
            showLongToast(code);
        }
    }

    @Override
    public void onProgress(int timeout) {
        // Runs after a code has been sent; it points the shared CountdownManager at this fragment
        // and starts it with the given timeout, which drives onTick and onFinish.
        loadingDialog.setAutoDismiss(true)
                .setMessage(getString(R.string.msg_code_send))
                .setStatus(2);
        showShortToast(R.string.msg_code_success);
        CountdownManager.getInstance().setListener(this);
        CountdownManager.getInstance().start(timeout);
    }

    @Override
    public void onTick(long timeout) {
        // Shows the remaining count with a fixed suffix, e.g. 42 gives "42s后重发", and disables
        // titleText so no new code can be requested until onFinish re-enables it.
        binding16.titleText.setText(timeout + "s后重发");
        binding16.titleText.setEnabled(false);
    }

    @Override
    public void onFinish() {
        binding16.titleText.setText(getString(R.string.register_send_code));
        binding16.titleText.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is a shared instance whose listener is this fragment, so it is stopped
        // here along with both presenters' subscriptions.
        CountdownManager.getInstance().stop();
        registerPresenter.unsubscribe();
        smsCodePresenter.unsubscribe();
    }

    @Override
    public void onSuccess2(Object o) {
        // The result is a String or null, as onCodeResult expects.
        onCodeResult((String) o);
    }

    @Override
    public void showError(String message) {
        // Unlike showMessage, the dialog text is msg_account_error for every type; the specific
        // message goes only to the toast.
        loadingDialog.setAutoDismiss(true)
                .setMessage(getString(R.string.msg_account_error))
                .setStatus(1);
        showShortToast(message);
    }

    @Override
    public void showMessage(String message) {
        loadingDialog.setAutoDismiss(true)
                .setMessage(getString(type == 0 ? R.string.msg_register_error : R.string.msg_account_failed))
                .setStatus(1);
        showShortToast(message);
    }

    private void submitRegister() {
        // Checks run in a fixed order and only the first failure is toasted: phone digits, phone
        // format, code digits, code format, then password. For example, a valid phone with a code
        // that fails isDigitsOnly shows msg_code_not_empty, and nothing is sent.
        String code = binding16.inputOne.getText().toString();
        String phone = binding16.inputThree.getText().toString();
        String password = binding16.inputTwo.getText().toString();
        if (!CommonUtils.isDigitsOnly(phone)) {
            showShortToast(R.string.msg_phone_number_not_empty);
        } else if (!CommonUtils.isPhoneNumber(phone)) {
            showShortToast(R.string.msg_phone_number_error);
        } else if (!CommonUtils.isDigitsOnly(code)) {
            showShortToast(R.string.msg_code_not_empty);
        } else if (!CommonUtils.isValidCode(code)) {
            showShortToast(R.string.msg_code_error);
        } else if (!CommonUtils.isValidPassword(password)) {
            showShortToast(R.string.msg_password_hint);
        } else {
            this.phone = phone;
            this.password = password;
            smsCodePresenter.validateAndVerifyCode(code);
        }
    }

    /**
     * Packs title, type and swipeback=true into the arguments that onCreate reads back, with the
     * class's simple name passed to FragmentInfo alongside them.
     */
    public static FragmentInfo newInstance(String title, int type) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        args.putBoolean("swipeback", true);
        return new FragmentInfo(RegisterFragment.class, args, RegisterFragment.class.getSimpleName(), false);
    }

    /**
     * Shortcut for type 0, the registration form.
     */
    public static FragmentInfo newRegisterPage(String title) {
        return newInstance(title, 0);
    }
}
