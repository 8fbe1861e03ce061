/*
 * Timer callback created by scheduleDelayedUpdate: it carries the UserStatus captured when
 * scheduled and, when the 300 ms timer fires on the main thread, passes it with the tick value to
 * handleRefresh, which ignores the tick.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.UserStatus;

import rx.functions.Action1;

final class TimedUpdater implements Action1 {
    private final RewardPresenter presenter;
    private final UserStatus status;

    private TimedUpdater(RewardPresenter rewardPresenter, UserStatus userStatus) {
        this.presenter = rewardPresenter;
        this.status = userStatus;
    }

    public static Action1 create(RewardPresenter rewardPresenter, UserStatus userStatus) {
        return new TimedUpdater(rewardPresenter, userStatus);
    }

    @Override
    public void call(Object object) {
        this.presenter.handleRefresh(this.status, (Long) object);
    }
}
