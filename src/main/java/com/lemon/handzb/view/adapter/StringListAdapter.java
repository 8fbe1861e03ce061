/*
 * Minimal list adapter that shows each string as an action-sheet row, with the list handed
 * straight to the base constructor.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;

import com.lemon.handzb.databinding.ActionSheetBinding;
import com.lemon.handzb.view.base.BaseListAdapter;

import java.util.List;

public class StringListAdapter extends BaseListAdapter<String, ActionSheetBinding> {

    public StringListAdapter(Context context, int resId, List<String> items) {
        super(context, resId, items);
    }

    @Override
    protected void bindItem(ActionSheetBinding binding, String item, int position) {
        binding.setText(item);
    }
}
