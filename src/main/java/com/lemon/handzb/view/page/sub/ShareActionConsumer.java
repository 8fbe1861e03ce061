/*
 * Rx callback for the throttled share-button clicks in ShareWebFragment: each click's Void value
 * is passed to onBackClick, which calls openShare.
 */
package com.lemon.handzb.view.page.sub;

final class ShareActionConsumer implements rx.functions.Action1 {
    private final ShareWebFragment fragment;

    private ShareActionConsumer(ShareWebFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(ShareWebFragment fragment) {
        return new ShareActionConsumer(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onBackClick((Void) obj);
    }
}
