/*
 * Shows data items in a RecyclerView, with an optional header view in slot 0 and an optional
 * footer view in the last slot. View type 1 is the header, 2 the footer and 0 a data row.
 * getItemViewType picks the type from the slot, createHolder builds the matching holder, and
 * bindHolder maps the slot back to a data index through the holder's getDataPosition.
 */
package com.lemon.handzb.widget.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T, M extends ViewDataBinding> extends Adapter {

	protected OnRecyclerItemClickListener itemClickListener;
	protected OnRecyclerItemLongClickListener itemLongClickListener;

	private List<T> items = new ArrayList<>();
	private int layoutRes;

	private View header;
	private View footer;

	public HeaderFooterAdapter(int layoutRes) {
		this.layoutRes = layoutRes;
	}


	
	private final View inflateView(ViewGroup parent, int viewType) {
		// Header and footer views are returned as given rather than inflated. Any other case
		// inflates layoutRes with attachToRoot false and leaves the attaching to RecyclerView.
		if (viewType == 1 && header != null)
			return header;
		else if (viewType == 2 && footer != null)
			return footer;
		else
			return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
	}

	protected abstract void bindItem(M binding, T item);
	
	/**
	 * Bind item to binding view.
	 * 
	 * @param binding view binding
	 * @param item data
	 * @param position position of item in data list
	 */
	protected void bindItem(M binding, T item, int position) {
		// The default ignores the position. bindHolder always calls this three-argument form, so a
		// subclass overrides it when it needs the index.
		bindItem(binding, item);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
		ItemViewHolder holder = new ItemViewHolder<>(parent, inflateView(parent, viewType), header != null, footer != null);

		// Only data rows get the ripple background and the item listeners. The header and footer
		// keep their own background and get no item clicks.
		if (viewType == 0) {
			holder.applyRippleBackground();
			holder.setClickListener(itemClickListener);
			holder.setLongClickListener(itemLongClickListener);
		}
		return holder;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		bindHolder((ItemViewHolder) holder, position);
	}
	
	@Override
	public void onViewAttachedToWindow(ViewHolder holder) {
		attachHolder((ItemViewHolder) holder);
	}

	public void attachHolder(ItemViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
		if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
			// Only the header and footer slots get setFullSpan(true).
			if ((holder.getLayoutPosition() == 0 && header != null)
					|| (holder.getLayoutPosition() == getItemCount() - 1 && footer != null)) {
				((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
			}
		}
	}

	public void bindHolder(ItemViewHolder holder, int position) {
		// Header and footer slots have nothing to bind. For a data row the index comes from the
		// holder: with a header and 5 items, slot 3 binds items.get(2).
		if (getItemViewType(position) == 1 || getItemViewType(position) == 2)
			return;
		bindItem((M) holder.getBinding(), items.get(holder.getDataPosition()), holder.getDataPosition());
	}


	public void setHeader(View header) {
		// Only the first header is taken, and a later call while one is set does nothing. The
		// insert at 0 shifts every existing row down by one.
		if (this.header == null) {
			this.header = header;
			notifyItemInserted(0);
		}
	}
	
	public void setItemClickListener(OnRecyclerItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Holds the given list by reference; the earlier list is left as it was. null gives a new empty
	 * list.
	 */
	public void setItems(List<T> items) {
		this.items = items != null ? items : new ArrayList<T>();
		notifyDataSetChanged();
	}


	/**
	 * Counts data items only; getItemCount() adds the header and footer slots.
	 */
	public int getDataCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// With 5 items, a header and a footer, getItemCount is 7: slot 0 is type 1, slot 6 is type
		// 2 and slots 1 to 5 are type 0.
		if (header != null && position == 0)
			return 1;
		else if (footer != null && position == getItemCount()-1)
			return 2;
		else
			return 0;
	}

	@Override
	public int getItemCount() {
		if (header != null && footer != null)
			return getDataCount() + 2;
		else if (header == null && footer == null)
			return getDataCount();
		else
			return getDataCount() + 1;
	}

	public void addItems(List<T> list) {
		// Appends to the held list, which may be the list a caller passed to setItems. A null list
		// is ignored.
		if (list != null) {
			items.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void removeHeader() {
		if (header != null) {
			header = null;
			notifyDataSetChanged();
		}
	}

	public List<T> getItems() {
		return items;
	}

}
