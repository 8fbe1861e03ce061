/*
 * Rx action that holds an offer-wall fragment. Each emitted value is cast to Void and handed to
 * that fragment's onBackClick.
 */
package com.lemon.handzb.view.install;

final class ResumeDownloadAction implements rx.functions.Action1 {

    private final OfferWallFragment outer;

    private ResumeDownloadAction(OfferWallFragment instance) {
        this.outer = instance;
    }

    public static rx.functions.Action1 create(OfferWallFragment instance) {
        return new ResumeDownloadAction(instance);
    }

    @Override
    public void call(Object v) {
        outer.onBackClick((Void) v);
    }
}
