package com.lemon.handzb.view.install;

final class ResumeDownloadAction implements d.c.b_2 {

    private final OfferWallFragment outer;

    private ResumeDownloadAction(OfferWallFragment instance) {
        this.outer = instance;
    }

    public static d.c.b_2 create(OfferWallFragment instance) {
        return new ResumeDownloadAction(instance);
    }

    @Override
    public void a(Object v) {
        OfferWallFragment.onVoidEvent(outer, (Void) v);
    }
}
