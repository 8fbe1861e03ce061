/*
 * Rx action that passes each emitted value, cast to a raw List with unchecked elements, to
 * showPosters on the PosterFragment given to create.
 */
package com.lemon.handzb.view.detail;

import rx.functions.Action1;

import java.util.List;

final class ListAction implements Action1 {

    private final PosterFragment owner;

    private ListAction(PosterFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(PosterFragment owner) {
        return new ListAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.showPosters((List) o);
    }
}
