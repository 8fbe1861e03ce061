/*
 * Passes each emitted object to TaskTabsFragment.switchToSecondTab on the fragment captured at
 * creation. What it receives depends on the stream it is subscribed to.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class ResponseConsumer implements Action1<Object> {

    private final TaskTabsFragment fragment;

    private ResponseConsumer(TaskTabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Object> create(TaskTabsFragment fragment) {
        return new ResponseConsumer(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.switchToSecondTab(object);
    }
}
