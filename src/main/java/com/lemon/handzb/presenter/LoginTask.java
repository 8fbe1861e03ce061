/*
 * Fetches user info from the API and reports it, with a running flag that blocks overlapping
 * requests. login sets the flag before subscribing and the overridden notifyComplete clears it, so
 * a login call made while one is in flight does nothing.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.AppException;
import com.lemon.handzb.model2.UserInfo;

public class LoginTask extends CallbackPresenter<UserInfo> {

    private boolean running = false;

    void handleUser(UserInfo user) {
        // A null user or a user id of 0 is reported as an AppException.
        if (user != null && user.getUserid() != 0) {
            notifySuccess(user);
        } else {
            notifyError(new AppException());
        }
    }

    /**
     * Rx skips the completion action after an error, so this call is what clears running.
     */
    final void onError(Throwable throwable) {
        notifyError(throwable);
        notifyComplete();
    }

    final void onComplete() {
        notifyComplete();
    }

    public void login() {
        if (!running) {
            notifyStart();
            running = true;
            addSubscription(
                    ApiClient.getApi().subscribe(
                            LoginResultAction.create(this),
                            LoginErrorAction.create(this),
                            LoginFinishAction.create(this)
                    )
            );
        }
    }

    @Override
    protected void notifyComplete() {
        super.notifyComplete();
        running = false;
    }
}
