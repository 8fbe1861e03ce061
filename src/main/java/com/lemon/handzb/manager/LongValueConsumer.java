/*
 * An Action1 that casts each emitted value to Long and hands it to its NoticePoller's pollNotices.
 */
package com.lemon.handzb.manager;

import rx.functions.Action1;

final class LongValueConsumer implements Action1 {
    private final NoticePoller owner;

    private LongValueConsumer(final NoticePoller owner) {
        this.owner = owner;
    }

    public static Action1 create(final NoticePoller owner) {
        return new LongValueConsumer(owner);
    }

    @Override
    public void call(final Object value) {
        owner.pollNotices((Long) value);
    }
}
