package com.lemon.handzb.view.page.sub;

/**
 * Filter predicate that returns true only for Dismiss events.
 */
final class InstanceCheckFunction implements d.c.f {
    private static final InstanceCheckFunction instance = new InstanceCheckFunction();

    private InstanceCheckFunction() {
    }

    public static d.c.f get() {
        return instance;
    }

    @Override
    public Object a(Object obj) {
        return ListFragment.isRefreshEvent(obj);
    }
}
