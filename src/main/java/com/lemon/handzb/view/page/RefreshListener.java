/*
 * Bridges the refresh layout's pull callbacks to a RefreshFragment: a pull-down calls its
 * onRefresh, a pull-up its onLoadMore.
 */
package com.lemon.handzb.view.page;

import com.lemon.handzb.widget.refresh.OnPullListener;

class RefreshListener implements OnPullListener {
    final RefreshFragment owner;

    RefreshListener(RefreshFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.onRefresh();
    }

    @Override
    public void onLoadMore() {
        owner.onLoadMore();
    }
}
