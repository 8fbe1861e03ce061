/*
 * Shared stateless Rx callback that casts each emitted value to String and passes it to
 * DownloadPresenter.ignoreMessage.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class TextAction implements Action1 {

    private static final TextAction instance = new TextAction();

    private TextAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object text) {
        DownloadPresenter.ignoreMessage((String) text);
    }
}
