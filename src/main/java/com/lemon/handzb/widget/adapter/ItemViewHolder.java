package com.lemon.handzb.widget.adapter;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lemon.hand.R;

/**
 * List row holder that maps the adapter position to a data index and sends clicks to the
 * listeners.
 */
public class ItemViewHolder<M extends ViewDataBinding> extends RecyclerView.ViewHolder implements
		View.OnClickListener, View.OnLongClickListener {

	private ViewGroup parent;
	
	private M binding;
	protected OnRecyclerItemClickListener clickListener;
	protected OnRecyclerItemLongClickListener longClickListener;

	private boolean hasHeader;
	private boolean hasFooter;

	public ItemViewHolder(ViewGroup parent, View itemView, boolean hasHeader, boolean hasFooter) {
		super(itemView);
		this.parent = parent;
		// Captured at creation; getDataPosition refreshes it from the adapter.
		this.hasHeader = hasHeader;
		this.hasFooter = hasFooter;
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
		binding = (M) android.databinding.DataBindingUtil.bind(itemView);
	}

	public int getDataPosition() {
		// The header occupies slot 0, so with a header present slot 4 maps to item 3. The adapter is
		// asked each time, as a header may come or go while this holder is reused.
		hasHeader = ((RecyclerView) parent).getAdapter().getItemViewType(0) == 1;
		return hasHeader ? getLayoutPosition() - 1 : getLayoutPosition();
	}

	/**
	 * Set the click listener for all items.
	 * 
	 * @param clickListener OnRecyclerItemClickListener
	 */
	public void setClickListener(OnRecyclerItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Set the long click listener for all items.
	 * 
	 * @param longClickListener OnRecyclerItemLongClickListener
	 */
	public void setLongClickListener(OnRecyclerItemLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}
	
	@Override
	public void onClick(View v) {
		// Reports only when the view's id matches a's id and a listener is set.
		if (v.getId() == this.itemView.getId() && clickListener != null)
			clickListener.onItemClick(parent, v, getDataPosition());
	}

	@Override
	public boolean onLongClick(View view) {
		if (view.getId() == this.itemView.getId() && longClickListener != null)
			longClickListener.onItemLongClick(parent, view, getDataPosition());
		// Returning false leaves the long press unconsumed, so the click handler may also run on
		// release.
		return false;
	}

	public M getBinding() {
		return binding;
	}

	public void applyRippleBackground() {
		// On LOLLIPOP and later the theme's selectableItemBackground is used; older releases get a
		// fixed drawable. Passing true to resolveAttribute follows references so that resourceId
		// is filled in.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			TypedValue value = new TypedValue();
			itemView.getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, value, true);
			itemView.setBackgroundResource(value.resourceId);
		} else {
			itemView.setBackgroundResource(R.drawable.selectable_framed);
		}
	}
}
