/*
 * Rx callback bound to one ListFragment and subscribed to filtered EventBus events; each event
 * goes to refreshOnSignal, which reloads the list from page 1.
 */
package com.lemon.handzb.view.page.sub;

final class RefreshConsumer implements rx.functions.Action1 {
    private final ListFragment target;

    private RefreshConsumer(ListFragment fragment) {
        this.target = fragment;
    }

    public static rx.functions.Action1 create(ListFragment fragment) {
        return new RefreshConsumer(fragment);
    }

    @Override
    public void call(Object obj) {
        this.target.refreshOnSignal(obj);
    }
}
