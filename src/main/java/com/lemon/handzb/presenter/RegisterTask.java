/*
 * Logs in by phone and password, or with WeChat data, and reports the outcome as a reason string,
 * null meaning success. Both entry points feed an Observable of LoginSession into subscribe, whose
 * results reach handleLogin, onError and onComplete. register validates the user name and password
 * locally first and shows a toast instead of sending anything when a check fails. The context
 * serves toasts and strings and is released in unsubscribe.
 */
package com.lemon.handzb.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.model2.LoginSession;
import com.lemon.handzb.sharesdk.model.WeChatData;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RegisterTask extends CallbackPresenter<String> {

    private Context context;

    public RegisterTask(Context context) {
        this.context = context;
    }

    private void showToast(int resId) {
        ToastUtils.makeBottomToast(
                context,
                resId,
                2000
        ).show();
    }

    /**
     * RegisterMapper makes a null session a stream error, so handleLogin never receives null and
     * such a case ends in onError instead.
     */
    private void subscribe(Observable<LoginSession> register) {
        notifyStart();
        // Each emitted session is delayed by 500 ms; the work subscribes on the io scheduler and
        // delivery is moved to the Android main thread, where the context and callbacks are used.
        addSubscription(
                register
                        .map(RegisterMapper.getInstance())
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                RegisterResultAction.create(this),
                                RegisterErrorAction.create(this),
                                RegisterFinishAction.create(this)
                        )
        );
    }

    final void onComplete() {
        notifyComplete();
    }

    void handleLogin(LoginSession session) {
        String reason = null;
        // A session fails when not marked success or when user or token is empty. Errcodes 10000,
        // 60101 and 40610 pass the server's errmsg through, 40401 maps to
        // error_user_not_registered, and anything else to error_req_sms_code; e.g. success with an
        // empty token and errcode 0 yields the error_req_sms_code text.
        if (!session.isSuccess()
                || TextUtils.isEmpty(session.getUser())
                || TextUtils.isEmpty(session.getToken())) {
            if (session.getErrcode() == 10000
                    || session.getErrcode() == 60101
                    || session.getErrcode() == 40610)
                reason = session.getErrmsg();
            else if (session.getErrcode() == 40401)
                reason = context.getString(R.string.error_user_not_registered);
            else reason = context.getString(R.string.error_req_sms_code);
        } else {
            // Only a complete session is saved in the application, before notifySuccess receives
            // null.
            AppApplication.getInstance().saveSession(session);
        }
        notifySuccess(reason);
    }

    /**
     * Completes explicitly because Rx does not call the completion action after an error.
     */
    final void onError(Throwable throwable) {
        notifyError(new ServiceException(CommonUtils.getErrorMessage(throwable)));
        notifyComplete();
    }

    static LoginSession requireNonNull(LoginSession obj) {
        if (obj == null) throw new NullPointerException();
        return obj;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        context = null;
    }

    public void loginWithWeChat(WeChatData data) {
        subscribe(ApiClient.sendWeChatData(data));
    }

    /**
     * Checks run in order and stop at the first failure: digits only, phone number format, then
     * password validity. Each failure shows a 2000 ms bottom toast and sends no request.
     */
    public void register(String userName, String pwd) {
        if (!CommonUtils.isDigitsOnly(userName))
            showToast(R.string.error_name_number);
        else if (!CommonUtils.isPhoneNumber(userName))
            showToast(R.string.error_user_name);
        else if (!CommonUtils.isValidPassword(pwd))
            showToast(R.string.error_user_pwd);
        else {
            // The user name is stored in preferences before the request is made, so it stays
            // stored even when the login fails.
            PreferenceStore.getInstance(context).put("user_name", userName);
            subscribe(ApiClient.loginByPhone(userName, pwd));
        }
    }
}
