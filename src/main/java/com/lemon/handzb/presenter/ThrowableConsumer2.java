/*
 * Action1 that casts each item to Throwable and hands it to the owning WeChatAuthPresenter's
 * handleAuthError.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action1;

final class ThrowableConsumer2 implements Action1 {
    private final WeChatAuthPresenter owner;

    private ThrowableConsumer2(WeChatAuthPresenter presenter) {
        this.owner = presenter;
    }

    public static Action1 create(WeChatAuthPresenter presenter) {
        return new ThrowableConsumer2(presenter);
    }

    @Override
    public void call(Object o) {
        this.owner.handleAuthError((Throwable) o);
    }
}
