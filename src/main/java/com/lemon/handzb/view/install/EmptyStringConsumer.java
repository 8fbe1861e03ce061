/*
 * Shared, stateless RxJava value callback for the crash report result; each value is cast to
 * String and passed to ignoreMessage, which discards it.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class EmptyStringConsumer implements Action1<Object> {
    private final static EmptyStringConsumer instance = new EmptyStringConsumer();

    private EmptyStringConsumer() {

    }

    public static Action1<Object> getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        // A value that is not a String fails this cast with a ClassCastException.
        InstallListFragment.ignoreMessage((String) o);
    }
}
