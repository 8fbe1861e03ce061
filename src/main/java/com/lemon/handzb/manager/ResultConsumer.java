/*
 * An Action1 that casts each emitted value to ApiResult and passes it to its NoticePoller's
 * showNotice.
 */
package com.lemon.handzb.manager;

import com.lemon.handzb.model2.ApiResult;

import rx.functions.Action1;

final class ResultConsumer implements Action1 {
    private final NoticePoller owner;

    private ResultConsumer(final NoticePoller owner) {
        this.owner = owner;
    }

    public static Action1 create(final NoticePoller owner) {
        return new ResultConsumer(owner);
    }

    @Override
    public void call(final Object value) {
        owner.showNotice((ApiResult) value);
    }
}
