/*
 * Rx error action that casts each emitted value to Throwable and passes it to showError on the
 * PosterFragment given to create.
 */
package com.lemon.handzb.view.detail;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final PosterFragment owner;

    private ErrorAction(PosterFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(PosterFragment owner) {
        return new ErrorAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.showError((Throwable) o);
    }
}
