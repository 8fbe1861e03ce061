/*
 * List adapter for the share menu, pairing option labels from R.array.share_options with icons at
 * the same index.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.ShareItemBinding;
import com.lemon.handzb.view.base.BaseListAdapter;

import java.util.Arrays;
import java.util.List;

public class ShareAdapter extends BaseListAdapter<String, ShareItemBinding> {

    private TypedArray icons;

    public ShareAdapter(Context context, int resId, boolean nonWx) {
        super(context, resId);
        icons = context.getResources().obtainTypedArray(R.array.share_icons);
        List<String> items = Arrays.asList(context.getResources().getStringArray(R.array.share_options));
        // With nonWx only the first two options remain; otherwise there are as many options as
        // icons, so share_options needs at least icons.length entries or subList throws
        // IndexOutOfBoundsException.
        setItems(items.subList(0, nonWx?2:icons.length()));
    }


    @Override
    protected void bindItem(ShareItemBinding binding, String item, int position) {
        binding.setText(item);
        // The icon is chosen by row position, so labels and icons stay aligned only while both
        // arrays keep the same order.
        binding.setIcon(icons.getDrawable(position));
    }
}
