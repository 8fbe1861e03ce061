package com.lemon.handzb.view.install;

final class DownloadActionHandler implements d.c.b_2 {

    private final TaskDetailFragment owner;

    private DownloadActionHandler(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static d.c.b_2 create(TaskDetailFragment owner) {
        return new DownloadActionHandler(owner);
    }

    @Override
    public void a(Object v) {
        owner.startDownloadOrInstall((Long) v);
    }
}
