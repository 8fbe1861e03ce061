/*
 * Runs a login screen with two routes: phone and password go to RegisterTask.register, and the
 * close icon starts WeChat authorization, whose WeChatData is passed to
 * RegisterTask.loginWithWeChat. Both routes report back through the LoadListener callbacks into
 * one StatusDialog: progress first, then an error status with a toast, or success, whose dismissal
 * opens the main tab page. onViewReady reads the binding made in createContentView and creates the
 * dialog and both presenters, which every click handler and callback then relies on. Both
 * presenters are unsubscribed in onDestroyView.
 */
package com.lemon.handzb.view.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentUserLoginBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.presenter.RegisterTask;
import com.lemon.handzb.presenter.WeChatAuthPresenter;
import com.lemon.handzb.presenter.WeChatView;
import com.lemon.handzb.sharesdk.model.WeChatData;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.MainTabFragment;

import java.util.concurrent.TimeUnit;

public class AccountBindFragment extends BaseFragment implements LoadListener, WeChatView {
    private FragmentUserLoginBinding binding;
    private RegisterTask presenter;
    private WeChatAuthPresenter loginPresenter;
    private StatusDialog dialog;
    /**
     * Read from the "boolean" argument in onCreate; when true, entering transitions use the
     * slide-right animation.
     */
    private boolean keepAnimation = false;

    @Override
    public void showProgress() {
        this.dialog.show();
        this.dialog.setMessage(getString(R.string.login_wechat_binding)).setStatus(4);
    }

    @Override
    public void hideLoading() {
        this.dialog.setAutoDismiss(true).setMessage(getString(R.string.login_wechat_cancel)).setStatus(1);
    }

    /**
     * Subscribed to focus changes of passwordInput, so passwordLayout is selected exactly while
     * that input has focus.
     */
    private void setPhoneSelected(Boolean aBoolean) {
        this.binding.passwordLayout.setSelected(aBoolean.booleanValue());
    }

    /**
     * Subscribed to focus changes of phoneInput, so phoneLayout is selected exactly while that
     * input has focus.
     */
    private void setPasswordSelected(Boolean aBoolean) {
        this.binding.phoneLayout.setSelected(aBoolean.booleanValue());
    }

    /**
     * Takes the dialog only to match the dismissed-listener signature; the argument is not used.
     */
    private void showNextFragment(StatusDialog materialDialog) {
        showPage(MainTabFragment.buildPage());
    }

    /**
     * A null or empty message means success, because TextUtils.isEmpty treats both as empty; any
     * other text is shown as the error in a long toast.
     */
    public void handleLoginResult(String message) {
        if (TextUtils.isEmpty(message)) {
            // The success page is not opened directly: showNextFragment runs only when the dialog
            // is dismissed, here by its timeout.
            this.dialog.setCancelOnTimeout(true).setMessage(getString(R.string.login_wechat_success)).setDismissedListener(this::showNextFragment).setStatus(2);
            return;
        }
        this.dialog.setAutoDismiss(true).setMessage(getString(R.string.login_error)).setStatus(1);
        showLongToast(message);
    }

    /**
     * Starts WeChat authorization; the data comes back through showWeChatData.
     */
    private void onBackClick(Void aVoid) {
        this.loginPresenter.authorize();
    }

    private void onHomeClick(Void aVoid) {
        showPage(ChangePasswordFragment.newInstance(getString(R.string.password_re_edit)));
    }

    private void ignore(Void aVoid) {
        showPage(RegisterFragment.newRegisterPage(getString(R.string.register)));
    }

    /**
     * Sends the raw field text with no checks here, so any validation is left to RegisterTask.
     */
    private void submitLogin(Void aVoid) {
        this.presenter.register(this.binding.phoneInput.getText().toString(), this.binding.passwordInput.getText().toString());
    }

    /**
     * The flag is stored under "boolean" and read back in onCreate to choose the enter animation.
     */
    public static FragmentInfo newInstance(boolean animate) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("boolean", animate);
        return new FragmentInfo(AccountBindFragment.class, arguments, AccountBindFragment.class.getSimpleName(), true);
    }

    @Override
    protected void onViewReady() {
        this.dialog = new StatusDialog(getContext());
        // Prefills the phone from the stored "user_name" preference, or leaves it empty if none is
        // stored.
        this.binding.setPhone(PreferenceStore.getInstance(getContext()).getString("user_name", ""));
        this.presenter = new RegisterTask(getContext());
        this.presenter.setCallback(this);
        this.loginPresenter = new WeChatAuthPresenter(getContext(), this);
    }

    @Override
    protected void onFirstShow() {
        // The focus subscriptions cross over: phoneInput drives setPasswordSelected, which selects
        // phoneLayout.
        RxView.focusChanges(this.binding.phoneInput).subscribe(this::setPasswordSelected);
        RxView.focusChanges(this.binding.passwordInput).subscribe(this::setPhoneSelected);
        // throttleFirst passes the first click and drops the rest for 2 seconds, so a double tap
        // sends one login request.
        RxView.clicks(this.binding.loginButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::submitLogin);
        RxView.clicks(this.binding.subtitleView).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::ignore);
        RxView.clicks(this.binding.titleView).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onHomeClick);
        RxView.clicks(this.binding.closeIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onBackClick);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        this.binding = (FragmentUserLoginBinding) DataBindingUtil.inflate(inflater, (int) R.layout.fragment_user_login, null, false);
        return this.binding.getRoot();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only entering transitions with the flag set use the custom animation; exits, and entries
        // with the flag unset, fall back to the default.
        if (this.keepAnimation && enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_slide_right_enter);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void showWeChatData(WeChatData weChatData) {
        this.presenter.loginWithWeChat(weChatData);
    }

    @Override
    public boolean isReady() {
        finishActivity();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomLayout(true);
        // Without arguments the flag keeps its default of false.
        if (getArguments() != null) {
            this.keepAnimation = getArguments().getBoolean("boolean", false);
        }
    }

    @Override
    public void onLoadStart() {
        this.dialog.show();
        this.dialog.setMessage(getString(R.string.login)).setStatus(4);
        // Hides the soft keyboard from the root view once the request starts.
        SystemUtils.hideKeyboard(this.binding.getRoot());
    }

    @Override
    public void showMessage(String message) {
        this.dialog.setAutoDismiss(true).setMessage(getString(R.string.login_wechat_failed)).setStatus(1);
        showShortToast(message);
    }

    @Override
    public void onError2(Throwable throwable) {
        this.dialog.setAutoDismiss(true).setMessage(getString(R.string.login_error)).setStatus(1);
        // Expects a ServiceException; any other Throwable type makes this cast throw.
        showLongToast(((ServiceException) throwable).getReason());
    }

    @Override
    public void onSuccess2(Object t) {
        // The result must be a String or null; it is then judged by handleLoginResult.
        handleLoginResult((String) t);
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public void onDestroyView() {
        // Ends both presenters' subscriptions when the view goes away, so their results no longer
        // reach this fragment's dialog and binding.
        super.onDestroyView();
        this.presenter.unsubscribe();
        this.loginPresenter.unsubscribe();
    }
}
