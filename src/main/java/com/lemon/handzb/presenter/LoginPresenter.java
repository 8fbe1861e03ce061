/*
 * Drives a phone-code login: it validates input, requests a verification code, then checks the
 * entered code, reporting each outcome to a LoginView. validateAndSendCode leads through
 * requestCode to handleSendCodeResult, which starts a countdown from the server wait time;
 * validateAndVerifyCode leads through verifyCode to handleLoginResult, which calls onSuccess on
 * the view. Server replies are matched on errcode to pick a string resource. Every view call is
 * null-checked, so results that arrive once unsubscribe has cleared the view are dropped.
 */
package com.lemon.handzb.presenter;

import android.content.Context;

import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.model2.WaitTimeResponse;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.functions.Action1;

public class LoginPresenter extends RxPresenter {
    private Context context;
    private String codeType;
    private LoginView view;

    public LoginPresenter(Context context,String codeType, LoginView loginView) {
        this.context = context;
        // The codeType argument is kept as the code type and is sent with both the code request and
        // the code check.
        this.codeType = codeType;
        this.view = loginView;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        context = null;
        if (view != null) {
            view = null;
        }
    }
    //查询验证码结果
    void handleSendCodeResult(WaitTimeResponse response) {
        if (response == null) {
            showMessage(context.getString(R.string.code_error));
        } else if (response.isSuccess()) {
            startCountdown(response.getWaittime());
        } else if (response.getErrcode() == 40002) {
            showMessage(context.getString(R.string.phone_number_not_found));
        } else if (response.getErrcode() == 40401) {
            showMessage(context.getString(R.string.send_code_success));
        } else if (response.getErrcode() == 60101) {
            showMessage(context.getString(R.string.sms_send_failed));
        } else {
            showMessage(context.getString(R.string.code_error));
        }
    }

    //登陆结果
    void handleLoginResult(BaseResponse response) {
        if (response == null) {
            showErrorMessage(context.getString(R.string.error_service_busy));
        } else if (response.isSuccess()) {
            onLoginSuccess();
        } else if (response.getErrcode() == 40401) {
            showErrorMessage(context.getString(R.string.check_phone));
        } else {
            showErrorMessage(context.getString(R.string.error_service_busy));
        }
    }

    //查询网络错误
    void handleNetworkError(Throwable throwable) {
        // The throwable is not inspected; any failure of the verify request shows the
        // network-connect text.
        showErrorMessage(context.getString(R.string.error_network_connect));
    }

    //显示进度
    private void showLoading() {
        if (view != null) {
            view.showProgress();
        }
    }

    //开始查询验证码
    private void startCountdown(int waitingTime) {
        if (view != null) {
            view.onProgress(waitingTime);
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideProgress();
        }
    }

    private void showToast(int resId) {
        // Shown at the bottom of the screen with 2000 passed as its duration.
        ToastUtils.makeBottomToast(context, resId, 2000).show();
    }

    private void handleCodeError(Throwable throwable) {
        // Any failure of the send-code request, whatever its type, shows get_code_error through
        // view.showError.
        showMessage(context.getString(R.string.get_code_error));
    }

    private void onLoginSuccess() {
        if (view != null) {
            view.onSuccess();
        }
    }

    private void showMessage(String error) {
        if (view != null) {
            view.showError(error);
        }
    }

    private void showErrorMessage(String error) {
        if (view != null) {
            view.showMessage(error);
        }
    }
    //查询登陆
    private void requestCode(String phone, String codeType) {
        showLoading();
        // The send-code response is read as a WaitTimeResponse; on success it starts the code
        // countdown.
        addSubscription(ApiClient.sendVerificationCode(phone, codeType).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleSendCodeResult((WaitTimeResponse) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                handleCodeError((Throwable) o);
            }
        }));
    }
    //查询验证码
    private void verifyCode(String code) {
        hideLoading();
        // Sends the entered code together with the stored code type; success here is what reaches
        // onSuccess.
        addSubscription(ApiClient.verifyCode(code, codeType).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleLoginResult((BaseResponse) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                handleNetworkError((Throwable) o);
            }
        }));
    }

    public void validateAndSendCode(String phone) {
        // The digit check runs first, so a non-numeric entry gets the invalid-number toast even
        // when short. An empty number passes it and is caught by the length check.
        if (!CommonUtils.isDigitsOnly(phone)) {
            showToast(R.string.invalid_phone_number);
        } else if (!CommonUtils.isPhoneNumber(phone)) {
            showToast(R.string.phone_number_too_short);
        } else {
            requestCode(phone, codeType);
        }
    }

    public void validateAndVerifyCode(String code) {
        // A code passes only when non-empty and exactly five characters long; its characters are
        // not checked to be digits.
        if (!CommonUtils.isValidCode(code)) {
            showToast(R.string.invalid_verification_code);
        } else {
            verifyCode(code);
        }

    }
}
