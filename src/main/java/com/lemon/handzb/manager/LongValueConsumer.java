package com.lemon.handzb.manager;

import d.c.b_2;

final class LongValueConsumer implements b_2 {
    private final NoticePoller owner;

    private LongValueConsumer(final NoticePoller owner) {
        this.owner = owner;
    }

    public static b_2 create(final NoticePoller owner) {
        return new LongValueConsumer(owner);
    }

    @Override
    public void a(final Object value) {
        // Values must be Long; anything else throws ClassCastException before reaching
        // numberOfNotices.
        owner.numberOfNotices((Long) value);
    }
}
