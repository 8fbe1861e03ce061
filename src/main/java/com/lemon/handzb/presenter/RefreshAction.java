/*
 * Completion callback for a package list presenter stream: when the source completes, it calls the
 * presenter's onComplete, with no item or error passed along.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class RefreshAction implements Action0 {
    private final PackageListPresenter presenter;

    private RefreshAction(PackageListPresenter packageListPresenter) {
        this.presenter = packageListPresenter;
    }

    public static Action0 create(PackageListPresenter packageListPresenter) {
        return new RefreshAction(packageListPresenter);
    }

    @Override
    public void call() {
        this.presenter.onComplete();
    }
}
