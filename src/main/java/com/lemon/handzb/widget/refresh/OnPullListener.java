package com.lemon.handzb.widget.refresh;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Callbacks of a RefreshLayout: onRefresh for a pull from the top, onLoadMore for a pull from the
 * bottom (only in LoadMode.BOTH).
 */
public interface OnPullListener extends SwipeRefreshLayout.OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
