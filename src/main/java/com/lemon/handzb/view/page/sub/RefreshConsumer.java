package com.lemon.handzb.view.page.sub;

/**
 * Passes each filtered event to refreshOnSignal, which ignores the value and refreshes.
 */
final class RefreshConsumer implements d.c.b_2 {
    private final ListFragment target;

    private RefreshConsumer(ListFragment fragment) {
        this.target = fragment;
    }

    public static d.c.b_2 create(ListFragment fragment) {
        return new RefreshConsumer(fragment);
    }

    @Override
    public void a(Object obj) {
        this.target.refreshOnSignal(obj);
    }
}
