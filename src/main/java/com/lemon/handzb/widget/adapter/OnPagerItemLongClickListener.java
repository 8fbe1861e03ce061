package com.lemon.handzb.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Has no return value. BindingViewHolder never consumes the long press it reports.
 */
public interface OnPagerItemLongClickListener {

    /**
     * Called when an action is triggered on an item in the holder.
     *
     * @param parent parent view
     * @param view view clicked
     * @param position position of the clicked item
     */
    void onItemLongClick(ViewGroup parent, View view, int position);
}
