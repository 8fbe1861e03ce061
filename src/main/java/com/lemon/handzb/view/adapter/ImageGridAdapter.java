/*
 * Grid adapter that gives each item's binding a fixed cell size and the image path. It computes
 * the size once, from the screen width, when the adapter is constructed.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.TaskImageItemBinding;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

/**
 * Local screenshots ("file://" paths) in a three-column grid, each cell one column wide at 9:16.
 */
public class ImageGridAdapter extends HeaderFooterAdapter<String, TaskImageItemBinding> {
    private final int width;

    public ImageGridAdapter(Context context) {
        super(R.layout.item_layout_task_image);
        int divider = context.getResources().getDimensionPixelSize(R.dimen.grid_divider);
        // Two dividers separate three columns: a 1080 px screen with 12 px dividers gives (1080 -
        // 24) / 3 = 352 px.
        width = (context.getResources().getDisplayMetrics().widthPixels - 2 * divider) / 3;
    }

    @Override
    protected void bindItem(TaskImageItemBinding binding, String item) {
        binding.setWidth(width);
        // Multiplying before dividing keeps integer precision: 352 * 16 / 9 = 625 px high.
        binding.setHeight(width * 16 / 9);
        binding.setImageUrl(item);
    }
}
