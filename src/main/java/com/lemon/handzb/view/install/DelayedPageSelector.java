/*
 * Receives the single tick from the timer in HomeTabFragment.selectPageDelayed and switches that
 * fragment to the page fixed at creation. The emitted Long is passed along to selectPage.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class DelayedPageSelector implements Action1<Long> {

    private final HomeTabFragment fragment;
    private final int page;

    private DelayedPageSelector(HomeTabFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    public static Action1<Long> create(HomeTabFragment fragment, int pageIndex) {
        return new DelayedPageSelector(fragment, pageIndex);
    }

    @Override
    public void call(Long aLong) {
        fragment.selectPage(page, aLong);
    }
}
