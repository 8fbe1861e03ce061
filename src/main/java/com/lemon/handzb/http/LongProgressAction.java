/*
 * Delivers a captured total length to the listener's long overload once the emission reaches the
 * main thread.
 */
package com.lemon.handzb.http;

final class LongProgressAction implements rx.functions.Action1 {

    private final ProgressListener listener;
    private final long progress;

    private LongProgressAction(ProgressListener listener, long progress) {
        this.listener = listener;
        this.progress = progress;
    }

    public static rx.functions.Action1 create(ProgressListener listener, long progress) {
        return new LongProgressAction(listener, progress);
    }

    @Override
    public void call(Object current) {
        // The emitted value equals the captured progress, because postProgress emits that same
        // number.
        RequestManager.sendProgress(listener, progress, (Long) current);
    }

}
