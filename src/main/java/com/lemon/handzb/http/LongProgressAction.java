package com.lemon.handzb.http;

final class LongProgressAction implements d.c.b_2 {

    private final ProgressListener listener;
    private final long progress;

    private LongProgressAction(ProgressListener listener, long progress) {
        this.listener = listener;
        this.progress = progress;
    }

    public static d.c.b_2 create(ProgressListener listener, long progress) {
        return new LongProgressAction(listener, progress);
    }

    @Override
    public void a(Object current) {
        RequestManager.sendProgress(listener, progress, (Long) current);
    }

}
