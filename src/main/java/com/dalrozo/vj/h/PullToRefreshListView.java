/*
 * One loading flag covers both the pull-down reload and the end-of-list load, so while either runs
 * the other cannot start until finishLoading clears it. The header and footer are fixed,
 * non-selectable rows added in the constructor, and their text shows the current state.
 */
package com.dalrozo.vj.h;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks for a reload when pulled down at its top and for the next page when it comes to rest at its
 * end; finishLoading ends either (1 done, 2 failed).
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	private final TextView header;
	private final TextView footer;
	private OnRefreshListener refreshListener;
	private OnGetMoreListener getMoreListener;
	private boolean loading;
	/**
	 * The y of a press that began with the first position visible, or -1 when the gesture cannot
	 * refresh.
	 */
	private float downY = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = label(context, "下拉刷新");
		footer = label(context, "上拉加载更多");
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	private static TextView label(Context context, String text) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		label.setPadding(padding, padding, padding, padding);
		label.setText(text);
		return label;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnGetMoreListener(OnGetMoreListener listener) {
		getMoreListener = listener;
	}

	public void hideHeader() {
		header.setVisibility(View.GONE);
	}

	public void finishLoading(int state) {
		loading = false;
		header.setText("下拉刷新");
		// Any state other than 2 shows the normal footer text, so 1 and unknown values read the
		// same.
		footer.setText(state == 2 ? "加载失败，上拉重试" : "上拉加载更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The pull threshold is 60dp in pixels, for example 180px at density 3, and a drag must
		// exceed it.
		int pull = (int) (60 * getResources().getDisplayMetrics().density);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Only a press while the first position, the header row, is visible can start a
				// refresh.
				downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY >= 0 && !loading && event.getY() - downY > pull) {
					header.setText("松开刷新");
				}
				break;
			case MotionEvent.ACTION_UP:
				if (downY >= 0 && !loading && event.getY() - downY > pull && refreshListener != null) {
					loading = true;
					header.setText("正在刷新...");
					refreshListener.onRefresh();
				}
				// Reset on every release, so the next gesture is judged on its own.
				downY = -1;
				break;
			default:
				break;
		}
		// The event still goes to ListView, so the list scrolls normally during a pull.
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !loading && getMoreListener != null
				&& getLastVisiblePosition() == getCount() - 1) {
			loading = true;
			footer.setText("正在加载...");
			getMoreListener.onGetMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
