/*
 * Stateless singleton Action1 that casts each item it receives to Throwable and passes it to
 * WeChatAuthPresenter.ignoreError.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class LogErrorConsumer implements Action1 {
    private static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    private LogErrorConsumer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        WeChatAuthPresenter.ignoreError((Throwable) o);
    }
}
