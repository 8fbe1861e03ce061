/*
 * Base for pages whose content sits in a pull-to-refresh RefreshLayout. createContentView builds
 * the layout and reads refresh_enable from the arguments. It wraps the subclass's createChildView
 * in a NestedScrollView unless skipScrollWrap is set. onViewReady routes pulls through
 * RefreshListener to the abstract onRefresh and onLoadMore. Subclasses start loading after
 * onFirstShow shows the spinner, and call stopRefreshing when a load completes.
 */
package com.lemon.handzb.view.page;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lemon.hand.R;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.widget.refresh.LoadMode;
import com.lemon.handzb.widget.refresh.RefreshLayout;

public abstract class RefreshFragment extends BaseFragment {
    private boolean skipScrollWrap = false;
    private NestedScrollView scrollView;
    /**
     * Created in createContentView; setRefreshEnabled, startRefreshing, stopRefreshing and
     * setDirection use it unchecked, so they need the view built first.
     */
    RefreshLayout refreshLayout;

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    @Override
    protected void onFirstShow() {
        startRefreshing();
    }

    public void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    protected void onViewReady() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.accent);
    }

    protected abstract void onRefresh();

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        refreshLayout = new RefreshLayout(getContext());
        refreshLayout.setBackgroundColor(Color.WHITE);
        // the child goes straight into the refresh layout, without a NestedScrollView around it
        if (skipScrollWrap) {
            refreshLayout.addView(createChildView(inflater), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new NestedScrollView(getContext());
            scrollView.addView(createChildView(inflater), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            refreshLayout.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (getArguments() != null) {
            // A missing refresh_enable key leaves pulling on; null arguments skip the call
            // entirely.
            setRefreshEnabled(getArguments().getBoolean("refresh_enable", true));
        }
        return refreshLayout;
    }

    protected void setDisallowIntercept(boolean disallow) {
        // scrollView is null when the child was not wrapped, and the call is then a no-op.
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }


    public void setDirection(LoadMode mode) {
        refreshLayout.setDirection(mode);
    }

    protected abstract void onLoadMore();

    protected abstract View createChildView(LayoutInflater inflater);

    /**
     * Read in createContentView, so subclasses set it in onCreate, before the view is built.
     */
    protected void setSkipScrollWrap(boolean skipScrollWrap) {
        this.skipScrollWrap = skipScrollWrap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshLayout != null) {
            // Only an active refresh is cleared, and the listener is detached before the spinner
            // stops.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setOnRefreshListener(null);
                refreshLayout.setRefreshing(false);
            }
        }
    }
}
