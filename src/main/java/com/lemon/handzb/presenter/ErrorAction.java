/*
 * Rx error callback for LoginPresenter that casts the raw Object to Throwable and passes it to the
 * presenter's handleNetworkError.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final LoginPresenter presenter;

    private ErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.handleNetworkError((Throwable) throwable);
    }
}
