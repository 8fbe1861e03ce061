/*
 * Error callback for a login presenter stream: the emitted object is cast to Throwable and passed
 * to handleNetworkError, so the presenter decides how the failure is handled.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
    private final LoginPresenter presenter;

    private ErrorConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    public static Action1 create(LoginPresenter loginPresenter) {
        return new ErrorConsumer(loginPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.handleNetworkError((Throwable) object);
    }
}
