/*
 * Error callback for a package list presenter stream that casts the emitted object to Throwable
 * and forwards it to the presenter's onError handler.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ErrorHandlerConsumer implements Action1 {
    private final PackageListPresenter presenter;

    private ErrorHandlerConsumer(PackageListPresenter packageListPresenter) {
        this.presenter = packageListPresenter;
    }

    public static Action1 create(PackageListPresenter packageListPresenter) {
        return new ErrorHandlerConsumer(packageListPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.onError((Throwable) object);
    }
}
