/*
 * Fetches share configuration from the server, one request at a time, and forwards it to the
 * callback listeners. The loading flag makes load ignore calls until notifyComplete clears it;
 * both the error path and the completion path call notifyComplete. A failed response becomes a
 * ServiceException with an empty message.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.ShareInfo;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class ConfigPresenter extends CallbackPresenter<ShareInfo> {
    private boolean loading;

    private void handleConfig(ApiResponse<ShareInfo> response) {
        if (response != null && response.isSuccess()) {
            notifySuccess(response.getData());
        } else {
            notifyError(new ServiceException(""));
        }
    }


    final void onError(Throwable th) {
        notifyError(th);
        notifyComplete();
    }




    final void onComplete() {
        notifyComplete();
    }

    public void load() {
        if (!loading) {
            notifyStart();
            loading = true;
            addSubscription(ApiClient.getConfig().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    handleConfig((ApiResponse) o);
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    onError((Throwable) o);
                }
            }, new Action0() {
                @Override
                public void call() {
                    onComplete();
                }
            }));
        }
    }


    @Override
    protected void notifyComplete() {
        super.notifyComplete();
        // The flag is cleared after listeners are told, so a load called from inside a complete
        // listener is still ignored.
        loading = false;
    }


}
