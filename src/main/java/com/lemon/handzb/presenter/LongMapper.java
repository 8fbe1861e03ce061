/*
 * Rx mapping function that casts each emitted value to Long and replaces it with whatever the
 * presenter's checkCurrentUser returns for it.
 */
package com.lemon.handzb.presenter;

import rx.functions.Func1;

final class LongMapper implements Func1 {

    private final DownloadPresenter presenter;

    private LongMapper(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(DownloadPresenter presenter) {
        return new LongMapper(presenter);
    }

    @Override
    public Object call(Object time) {
        return this.presenter.checkCurrentUser((Long) time);
    }
}
