package com.lemon.handzb.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives taps on list rows. position is the data index, already shifted past any header.
 */
public interface OnRecyclerItemClickListener {

	/**
	 * Called when an action is triggered on an item in the holder.
	 * 
	 * @param parent parent view
	 * @param view view clicked
	 * @param position position of the clicked item
	 */
	void onItemClick(ViewGroup parent, View view, int position);
}
