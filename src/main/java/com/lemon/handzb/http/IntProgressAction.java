/*
 * Delivers a captured percentage to the listener's int overload once the emission reaches the main
 * thread.
 */
package com.lemon.handzb.http;

final class IntProgressAction implements rx.functions.Action1 {

    private final ProgressListener listener;
    private final int progress;

    private IntProgressAction(ProgressListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }

    public static rx.functions.Action1 create(ProgressListener listener, int progress) {
        return new IntProgressAction(listener, progress);
    }

    @Override
    public void call(Object current) {
        // The emitted value equals the captured progress, because postProgress emits that same
        // number.
        RequestManager.sendProgress(listener, progress, (Integer) current);
    }

}
