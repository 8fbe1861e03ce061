/*
 * Func1 that pairs a fixed url with each emitted String and returns whatever the owning
 * MainTabFragment's loadUrl gives for them; create captures both owner and url.
 */
package com.lemon.handzb.view.page;

import rx.functions.Func1;

final class UrlLoadMapper implements Func1 {
    private final MainTabFragment owner;
    private final String url;

    private UrlLoadMapper(final MainTabFragment owner, final String url) {
        this.owner = owner;
        this.url = url;
    }

    public static Func1 create(MainTabFragment owner, String url) {
        return new UrlLoadMapper(owner, url);
    }

    @Override
    public Object call(final Object o) {
        return owner.loadUrl(url, (String) o);
    }
}
