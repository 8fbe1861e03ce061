package com.lemon.handzb.view.install;

final class PauseDownloadAction implements d.c.b_2 {

    private final TaskDetailFragment owner;

    private PauseDownloadAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static d.c.b_2 create(TaskDetailFragment owner) {
        return new PauseDownloadAction(owner);
    }

    @Override
    public void a(Object v) {
        owner.pauseDownload((Long) v);
    }
}
