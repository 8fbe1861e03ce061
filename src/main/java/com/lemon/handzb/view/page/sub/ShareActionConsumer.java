package com.lemon.handzb.view.page.sub;

/**
 * Each share button click reaches onBackClick; the Void value carries nothing.
 */
final class ShareActionConsumer implements d.c.b_2 {
    private final ShareWebFragment fragment;

    private ShareActionConsumer(ShareWebFragment fragment) {
        this.fragment = fragment;
    }

    public static d.c.b_2 create(ShareWebFragment fragment) {
        return new ShareActionConsumer(fragment);
    }

    @Override
    public void a(Object obj) {
        this.fragment.onBackClick((Void) obj);
    }
}
