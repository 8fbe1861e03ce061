/*
 * Shared success handler for the log request sent by ShotUploadFragment.showUploadError. Each
 * response string is handed to logMessage.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class StringSink implements Action1<String> {

    private static final StringSink INSTANCE = new StringSink();

    private StringSink() {
    }

    public static Action1<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(String s) {
        ShotUploadFragment.logMessage(s);
    }
}
