/*
 * Shared, stateless Rx filter predicate that uses ListFragment.isRefreshEvent, so it returns
 * Boolean.TRUE only for Dismiss objects and false for anything else.
 */
package com.lemon.handzb.view.page.sub;

final class InstanceCheckFunction implements rx.functions.Func1 {
    private static final InstanceCheckFunction instance = new InstanceCheckFunction();

    private InstanceCheckFunction() {
    }

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ListFragment.isRefreshEvent(obj);
    }
}
