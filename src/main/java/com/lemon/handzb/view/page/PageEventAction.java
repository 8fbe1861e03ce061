/*
 * Action1 that hands every emitted object, uncast, to the owning MainTabFragment's handleEvent;
 * create builds one action per owner.
 */
package com.lemon.handzb.view.page;

import rx.functions.Action1;

final class PageEventAction implements Action1 {
    private final MainTabFragment owner;

    private PageEventAction(final MainTabFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final MainTabFragment owner) {
        return new PageEventAction(owner);
    }

    @Override
    public void call(final Object o) {
        owner.handleEvent(o);
    }
}
