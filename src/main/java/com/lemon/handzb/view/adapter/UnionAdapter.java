/*
 * Binds each offer-wall item to a row of the newbie page's list, with its name as the row title
 * and its description below it.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;

import com.lemon.handzb.databinding.ChanelTaskBinding;
import com.lemon.handzb.model2.UnionItem;
import com.lemon.handzb.view.base.BaseListAdapter;

/**
 * The offer walls of the newbie page: name and description of each.
 */
public class UnionAdapter extends BaseListAdapter<UnionItem, ChanelTaskBinding> {

    public UnionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(ChanelTaskBinding binding, UnionItem item, int position) {
        binding.setTitle(item.getName());
        binding.setDescription(item.getDesc());
    }
}
