package com.lemon.handzb.view.install;

import rx.functions.Func1;

/**
 * A single shared predicate that returns whatever TaskTabsFragment.isPageEvent gives for the
 * object.
 */
final class ObjectMapper implements Func1<Object, Boolean> {

    private static final ObjectMapper INSTANCE = new ObjectMapper();

    private ObjectMapper() {
    }

    public static Func1<Object, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Object object) {
        return TaskTabsFragment.isPageEvent(object);
    }
}
