package com.lemon.handzb.view.install;

final class StartDownloadAction implements d.c.b_2 {

    private final TaskDetailFragment owner;

    private StartDownloadAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static d.c.b_2 create(TaskDetailFragment owner) {
        return new StartDownloadAction(owner);
    }

    @Override
    public void a(Object v) {
        owner.onHomeClick((Void) v);
    }
}
