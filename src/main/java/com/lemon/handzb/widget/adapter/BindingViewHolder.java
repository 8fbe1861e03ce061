/*
 * Wraps one inflated page view and its data binding, and turns clicks and long clicks on that view
 * into listener calls carrying a page position. The position is recorded in the constructor and
 * never changed afterwards, so getPagerPosition reports the position the holder was built for,
 * even when BindingPagerAdapter reuses the holder for another page.
 */
package com.lemon.handzb.widget.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class BindingViewHolder<M extends ViewDataBinding> extends RecyclerView.ViewHolder implements
		View.OnClickListener, View.OnLongClickListener {
	
	private ViewGroup parent;
	private M binding;
	private int position;
	protected OnPagerItemClickListener clickListener;
	protected OnPagerItemLongClickListener longClickListener;
	
	public BindingViewHolder(ViewGroup parent, View itemView, int position) {
		super(itemView);
		this.parent = parent;
		this.position = position;
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
		// The view is already inflated, so its layout must be a data-binding layout for getBinding
		// to give a usable object.
		binding = (M) android.databinding.DataBindingUtil.bind(itemView);
	}
	
	/**
	 * Set the click listener for all items.
	 * 
	 * @param clickListener OnPagerItemClickListener
	 */
	public void setClickListener(OnPagerItemClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	/**
	 * Set the long click listener for all items.
	 *
	 * @param longClickListener OnPagerItemLongClickListener
     */
	public void setLongClickListener(OnPagerItemLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == this.itemView.getId() && clickListener != null)
			clickListener.onItemClick(parent, v, getPagerPosition());
	}

	@Override
	public boolean onLongClick(View view) {
		if (view.getId() == this.itemView.getId() && longClickListener != null)
			longClickListener.onItemLongClick(parent, view, getPagerPosition());
		// Returning false leaves the long press unconsumed.
		return false;
	}

	public M getBinding() {
		return binding;
	}

	public int getPagerPosition() {
		return position;
	}
}
