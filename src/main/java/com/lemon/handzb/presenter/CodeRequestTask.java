/*
 * changePassword calls notifyStart, then subscribes CodeResultAction, CodeErrorAction and
 * CodeFinishAction to the API call, and these route back into handleResult, onError and
 * onComplete. The context is held only for string resources and is released in unsubscribe.
 */
package com.lemon.handzb.presenter;

import android.content.Context;

import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.util2.CommonUtils;

/**
 * Changes the password. A failed response still arrives through notifySuccess as a reason string,
 * and null means success.
 */
public class CodeRequestTask extends CallbackPresenter<String> {

    private Context context;

    public CodeRequestTask(Context context) {
        this.context = context;
    }

    void handleResult(BaseResponse response) {
        String reason = null;
        // A null response or one not marked success is a failure. Errcode 40401 maps to
        // error_user_not_found, 10000 passes the server's errmsg through, and any other code gives
        // error_req_sms_code; e.g. isSuccess() false with errcode 10000 reports getErrmsg()
        // unchanged.
        if (response == null || !response.isSuccess()) {
            if (response != null && response.getErrcode() == 40401)
                reason = context.getString(R.string.error_user_not_found);
            else if (response != null && response.getErrcode() == 10000)
                reason = response.getErrmsg();
            else reason = context.getString(R.string.error_req_sms_code);
        }
        notifySuccess(reason);
    }

    /**
     * Completes explicitly because an Rx stream that errors never calls its completion action, so
     * without this the caller would not see the end.
     */
    final void onError(Throwable throwable) {
        notifyError(new ServiceException(CommonUtils.getErrorMessage(throwable)));
        notifyComplete();
    }

    final void onComplete() {
        notifyComplete();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        context = null;
    }

    public void changePassword(final String phone, String password, String code) {
        notifyStart();
        addSubscription(ApiClient.changePassword(phone, password, code)
                .subscribe(
                        CodeResultAction.create(this),
                        CodeErrorAction.create(this),
                        CodeFinishAction.create(this)
                ));
    }
}
