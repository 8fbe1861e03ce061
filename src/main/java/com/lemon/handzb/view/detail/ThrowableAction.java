/*
 * Rx action that casts each emitted value to Throwable and passes it to handleError on the
 * PosterFragment given to create.
 */
package com.lemon.handzb.view.detail;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {

    private final PosterFragment owner;

    private ThrowableAction(PosterFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(PosterFragment owner) {
        return new ThrowableAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleError((Throwable) o);
    }
}
