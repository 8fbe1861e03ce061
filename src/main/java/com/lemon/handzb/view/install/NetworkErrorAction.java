package com.lemon.handzb.view.install;

final class NetworkErrorAction implements d.c.b_2 {

    private final TaskDetailFragment owner;

    private NetworkErrorAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static d.c.b_2 create(TaskDetailFragment owner) {
        return new NetworkErrorAction(owner);
    }

    @Override
    public void a(Object v) {
        owner.ignore((Void) v);
    }
}
