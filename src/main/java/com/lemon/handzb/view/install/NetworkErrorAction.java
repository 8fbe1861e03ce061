/*
 * Rx action for throttled taps on the detail footer's title. It passes the Void click value to the
 * fragment's ignore method, which tries openQqCard and shows a toast on failure.
 */
package com.lemon.handzb.view.install;

final class NetworkErrorAction implements rx.functions.Action1 {

    private final TaskDetailFragment owner;

    private NetworkErrorAction(TaskDetailFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(TaskDetailFragment owner) {
        return new NetworkErrorAction(owner);
    }

    @Override
    public void call(Object v) {
        owner.ignore((Void) v);
    }
}
