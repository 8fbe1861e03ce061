/*
 * Rx Action0 that, when invoked, asks the DownloadPresenter it was created with to reload; the
 * static factory is the only way to build one.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class CancelAction implements Action0 {

    private final DownloadPresenter presenter;

    private CancelAction(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(DownloadPresenter presenter) {
        return new CancelAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.reload();
    }
}
