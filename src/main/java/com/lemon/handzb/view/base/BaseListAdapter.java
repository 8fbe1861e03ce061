/*
 * Adapts a list of items to data-bound row views. Subclasses supply a row layout id and bindItem.
 * getView inflates a binding once per recycled view, keeps it in the view's tag, and hands it to
 * bindItem along with the item and position.
 */
package com.lemon.handzb.view.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic adapter presents data
 *
 * Any custom adapter should extend this one
 *
 * @param <T> data type
 * @param <H> ViewDataBinding type
 */
public abstract class BaseListAdapter<T, H extends ViewDataBinding> extends BaseAdapter {
    protected static final String TAG = BaseListAdapter.class.getSimpleName();
    protected final Context context;
    protected final int layoutId;
    protected List<T> items;
    protected boolean hasLoaded = false;

    public BaseListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        // The given list is copied, so later changes to the caller's list do not show here; null
        // gives an empty list.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    /**
     * bind data into ViewDataBinding
     *
     * @param h this ViewDataBinding
     * @param item data, can use generic type {@code T} directly
     */
    protected abstract void bindItem(H h, T item, int position);

    /**
     * Unlike the constructor, this keeps the caller's list itself, so later changes to it show on
     * the next notifyDataSetChanged. It must not be null, because getCount calls size on it.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        // An index at or past the end returns null instead of throwing, so bindItem can receive a
        // null item; a negative index still throws from the list.
        return i >= items.size() ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        // Positions past the end are disabled and get view type 1; because getCount equals the
        // list size, these arise only if a subclass reports more rows.
        return position < items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position >= items.size() ? 1 : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        H binding;
        // A fresh view stores its binding in its tag; a recycled view reads it back, which assumes
        // that every recycled view came from this method.
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (H) view.getTag();
        }
        bindItem(binding, getItem(i), i);
        return view;
    }
}
