/*
 * Shared stateless Rx map step that passes each LoginSession through unchanged but throws
 * NullPointerException on null, which Rx turns into a stream error.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.LoginSession;

import rx.functions.Func1;

final class RegisterMapper implements Func1 {

    private static final RegisterMapper instance = new RegisterMapper();

    private RegisterMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return RegisterTask.requireNonNull((LoginSession) object);
    }
}
