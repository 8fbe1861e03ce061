/*
 * Rx action that casts each emitted value to Boolean and reports it through showResult on the
 * PosterFragment given to create.
 */
package com.lemon.handzb.view.detail;

import rx.functions.Action1;

final class BooleanAction implements Action1 {

    private final PosterFragment owner;

    private BooleanAction(PosterFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(PosterFragment owner) {
        return new BooleanAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.showResult((Boolean) o);
    }
}
