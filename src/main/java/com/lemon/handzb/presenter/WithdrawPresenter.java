/*
 * Sends a cash withdrawal request and reports the outcome through the CallbackPresenter callbacks.
 * withdraw notifies start, then subscribes ResponseConsumer, FailureConsumer and CompleteAction2,
 * which lead to handleWithdrawResult, onFailure and onComplete. On error, onFailure calls
 * notifyComplete itself, since RxJava skips the completion callback after an error; on success,
 * CompleteAction2 calls it.
 */
package com.lemon.handzb.presenter;

import android.content.Context;

import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model2.CashBalance;
import com.lemon.handzb.util2.CommonUtils;

public class WithdrawPresenter extends CallbackPresenter<String> {
    private Context context;

    public WithdrawPresenter(Context context) {
        this.context = context;
    }

    /**
     * Error codes map to messages: 60101 to the account failure string, 40401 to the server
     * failure string, and any other code, such as 500, to the network failure string.
     */
    void handleWithdrawResult(CashBalance data) {
        if (data.isSuccess()) {
            notifySuccess(data.getMoney());
        } else if (data.getErrcode() == 60101) {
            notifyError(new ServiceException(this.context.getString(R.string.withdraw_account_failed)));
        } else if (data.getErrcode() == 40401) {
            notifyError(new ServiceException(this.context.getString(R.string.withdraw_server_failed)));
        } else {
            notifyError(new ServiceException(this.context.getString(R.string.withdraw_network_failed)));
        }
    }

    final void onComplete() {
        notifyComplete();
    }

    public void withdraw(String channel) {
        notifyStart();
        addSubscription(ApiClient.submitWithdraw(channel).subscribe(ResponseConsumer.create(this), FailureConsumer.create(this), CompleteAction2.create(this)));
    }

    final void onFailure(Throwable t) {
        notifyError(new ServiceException(CommonUtils.getErrorMessage(t)));
        notifyComplete();
    }

    @Override // com.lemon.handzb.presenter.CallbackPresenter
    public void unsubscribe() {
        super.unsubscribe();
        this.context = null;
    }
}
