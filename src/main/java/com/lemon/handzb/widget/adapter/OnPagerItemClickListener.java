package com.lemon.handzb.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives taps on pager pages. position is the value BindingViewHolder stored when it was built.
 */
public interface OnPagerItemClickListener {

	/**
	 * Called when an action is triggered on an item in the holder.
	 * 
	 * @param parent parent view
	 * @param view view clicked
	 * @param position position of the clicked item
	 */
	void onItemClick(ViewGroup parent, View view, int position);
}
