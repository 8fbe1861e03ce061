package com.lemon.handzb.http;

final class IntProgressAction implements d.c.b_2 {

    private final ProgressListener listener;
    private final int progress;

    private IntProgressAction(ProgressListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }

    public static d.c.b_2 create(ProgressListener listener, int progress) {
        return new IntProgressAction(listener, progress);
    }

    @Override
    public void a(Object current) {
        RequestManager.sendProgress(listener, progress, (Integer) current);
    }

}
