package com.lemon.handzb.widget.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * {@link PagerAdapter} combined with a {@link BindingViewHolder} do use
 * for data binding.
 *
 * @param <T> type of item object
 */
public abstract class BindingPagerAdapter<T, M extends ViewDataBinding> extends PagerAdapter {
	
	/** List of items */
	private List<T> items = new ArrayList<>();
	/** Layout resource */
	private int layoutRes;
	/** Item click listener for all items */
	private OnPagerItemClickListener itemClickListener;
	/**
	 * Copied into a holder only when the holder is inflated, so set it before pages are created.
	 */
	private OnPagerItemLongClickListener itemLongClickListener;
	/** Holder recycle cycle */
	private final Queue<BindingViewHolder> recycledHolders = new LinkedList<>();
	/** Holder active cycle */
	private final SparseArray<BindingViewHolder> activeHolders = new SparseArray<>();
	
	
	/**
	 * Constructor.
	 * 
	 * @param layoutRes layout resource for item
	 */
	public BindingPagerAdapter(int layoutRes) {
		this.layoutRes = layoutRes;
	}
	
	
	@Override
	public int getItemPosition(Object item) {
		// POSITION_NONE: pages are always re-created
		return -2;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The holder's a is compared by reference with the page view.
		return ((BindingViewHolder) object).itemView == view;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A released holder is reused, oldest first, before a new one is inflated. A reused holder
		// is rebound below.
		BindingViewHolder holder = recycledHolders.poll();
		if (holder == null)
			holder = createHolder(container, position);
		
		activeHolders.put(position, holder);
		container.addView(holder.itemView, null);
		// position must be below items.size(), or get throws.
		bindItem((M) holder.getBinding(), items.get(position));
		return holder;
	}
	
	/**
	 * Bind item to binding view.
	 * 
	 * @param binding view binding
	 * @param item data
	 */
	protected abstract void bindItem(M binding, T item);
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		BindingViewHolder holder = (BindingViewHolder) object;
		// Detaches the page view and queues the holder that instantiateItem(ViewGroup,int) returned for reuse.
		activeHolders.remove(position);
		container.removeView(holder.itemView);
		recycledHolders.offer(holder);
	}
	
	/**
	 * Create a new holder for ViewPager.
	 *  @param parent ViewGroup from which will be child
	 * @param position position of item in data list
     */
	private BindingViewHolder createHolder(ViewGroup parent, int position) {
		// Inflated with attachToRoot false. The view is added to the container in
		// instantiateItem(ViewGroup,int).
		BindingViewHolder holder = new BindingViewHolder<M>(parent, LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false), position);
		if(itemClickListener != null)
			holder.setClickListener(itemClickListener);
		if(itemLongClickListener != null)
			holder.setLongClickListener(itemLongClickListener);
		return holder;
	}
	
	@Override
	public int getCount() {
		// The page count equals the item count.
		return items.size();
	}
	
	/**
	 * @return List of items
	 */
	public List<T> getItems() {
		return items;
	}
	
	/**
	 * Set global item click listener for all items.
	 *
	 * @param listener OnPagerItemClickListener
	 */
	public void setItemClickListener(OnPagerItemClickListener listener) {
		itemClickListener = listener;
	}
	
	/**
	 * Set global item long click listener for all items.
	 *
	 * @param listener OnPagerItemLongClickListener
     */
	public void setItemLongClickListener(OnPagerItemLongClickListener listener) {
		itemLongClickListener = listener;
	}
	
	/**
	 * Notify the adapter about changed items.
	 * 
	 * @param items List of items
	 */
	public void setItems(List<T> items) {
		// The given list is held, not copied. null replaces it with a new empty list.
		this.items = items != null ? items : new ArrayList<T>();
		notifyDataSetChanged();
	}
	
}
