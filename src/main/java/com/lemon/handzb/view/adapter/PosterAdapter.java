/*
 * Pager adapter whose items are ready-made bitmaps. The base class inflates the given layout for
 * each page, and bindItem puts the bitmap into that page's iconView.
 */
package com.lemon.handzb.view.adapter;

import android.graphics.Bitmap;

import com.lemon.handzb.databinding.AbsorbFansBinding;
import com.lemon.handzb.widget.adapter.BindingPagerAdapter;

/**
 * Pages of composed poster bitmaps, one image view each.
 */
public class PosterAdapter extends BindingPagerAdapter<Bitmap, AbsorbFansBinding> {

    public PosterAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void bindItem(AbsorbFansBinding binding, Bitmap item) {
        binding.iconView.setImageBitmap(item);
    }
}
