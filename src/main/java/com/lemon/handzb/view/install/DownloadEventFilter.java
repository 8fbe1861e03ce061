package com.lemon.handzb.view.install;

final class DownloadEventFilter implements d.c.f {

    private static final DownloadEventFilter INSTANCE = new DownloadEventFilter();

    private DownloadEventFilter() {
    }

    public static d.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return TaskDetailFragment.isDownloadEvent(o);
    }
}
