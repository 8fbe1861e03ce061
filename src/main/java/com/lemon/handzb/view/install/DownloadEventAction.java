package com.lemon.handzb.view.install;

final class DownloadEventAction implements d.c.b_2 {

    private final TaskDetailFragment owner;

    private DownloadEventAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static d.c.b_2 create(TaskDetailFragment owner) {
        return new DownloadEventAction(owner);
    }

    @Override
    public void a(Object o) {
        owner.applyDownloadEvent(o);
    }
}
