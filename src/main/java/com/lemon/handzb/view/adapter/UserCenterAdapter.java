/*
 * Static list adapter for the profile menu, pairing option names from R.array.profile_options with
 * icons from R.array.profile_icons at the same index.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.UserCenterItemBinding;
import com.lemon.handzb.view.base.BaseListAdapter;

import java.util.Arrays;

public class UserCenterAdapter extends BaseListAdapter<String, UserCenterItemBinding> {

    private TypedArray icons;

    public UserCenterAdapter(Context context) {
        super(context, R.layout.item_layout_user_center);
        setItems(Arrays.asList(context.getResources().getStringArray(R.array.profile_options)));
        icons = context.getResources().obtainTypedArray(R.array.profile_icons);
    }

    @Override
    protected void bindItem(UserCenterItemBinding binding, String item, int position) {
        binding.setName(item);
        // The icon is looked up by position, so profile_icons needs at least as many entries as
        // profile_options.
        binding.setAvatar(icons.getDrawable(position));
    }
}
