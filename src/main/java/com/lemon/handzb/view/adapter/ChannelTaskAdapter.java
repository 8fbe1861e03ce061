/*
 * Binds TaskRecord rows to ChanelTaskBinding views. Each row gets an icon and a description picked
 * by the record's image index from two parallel resource arrays, plus its title and price.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.ChanelTaskBinding;
import com.lemon.handzb.model2.TaskRecord;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

public class ChannelTaskAdapter extends HeaderFooterAdapter<TaskRecord,ChanelTaskBinding> {
    public TypedArray icons;
    private String[] titles;


    public ChannelTaskAdapter(Context context, int resId) {
        super(resId);
        // titles and icons are indexed in parallel by getImgInt, so the icon array needs at least
        // as many entries as the title array.
        titles = context.getResources().getStringArray(R.array.task_type);
        icons = context.getResources().obtainTypedArray(R.array.task_icon);
    }

    @Override
    protected void bindItem(ChanelTaskBinding binding, TaskRecord item) {
        // Only the upper bound is checked: an index at or past titles.length falls back to entry 0
        // for both the icon and the description.
        binding.setIcon(icons.getDrawable(item.getImgInt()>=titles.length?0:item.getImgInt()));
        binding.setTitle(item.getTitle());
        binding.setSubtitle(item.getPrice()+"元");
        binding.setDescription(titles[item.getImgInt()>=titles.length?0:item.getImgInt()]);
    }
}
