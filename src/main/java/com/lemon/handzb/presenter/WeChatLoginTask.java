/*
 * login calls notifyStart and subscribes LoginResultAction2, LoginErrorAction2 and
 * LoginFinishAction2 to the API call; these route back into handleLogin, onError and onComplete.
 * The context is kept for string resources and released in unsubscribe.
 */
package com.lemon.handzb.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model2.LoginSession;
import com.lemon.handzb.util2.CommonUtils;

/**
 * Registers a phone number with its password. Failures are reported as reason strings through
 * notifySuccess.
 */
public class WeChatLoginTask extends CallbackPresenter<String> {

    private Context context;

    public WeChatLoginTask(Context context) {
        this.context = context;
    }

    void handleLogin(LoginSession session) {
        // A session fails when not marked success or when user or token is empty. Errcodes 10000
        // and 60101 pass the server's errmsg through; any other code, 40610 and 40401 included,
        // gets error_req_sms_code.
        String reason = null;
        if (!session.isSuccess()
                || TextUtils.isEmpty(session.getUser())
                || TextUtils.isEmpty(session.getToken())) {
            if (session.getErrcode() == 10000
                    || session.getErrcode() == 60101)
                reason = session.getErrmsg();
            else reason = context.getString(R.string.error_req_sms_code);
        } else {
            // Only a complete session is saved in the application, before notifySuccess receives
            // null.
            AppApplication.getInstance().saveSession(session);
        }
        notifySuccess(reason);
    }

    final void onComplete() {
        notifyComplete();
    }

    /**
     * Completes explicitly since Rx skips the completion action after an error, so callers still
     * see the request end.
     */
    final void onError(Throwable throwable) {
        notifyError(new ServiceException(CommonUtils.getErrorMessage(throwable)));
        notifyComplete();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        context = null;
    }

    public void login(final String phone, final String password) {
        notifyStart();
        addSubscription(
                ApiClient.register(phone, password)
                        .subscribe(
                                LoginResultAction2.create(this),
                                LoginErrorAction2.create(this),
                                LoginFinishAction2.create(this)
                        )
        );
    }
}
