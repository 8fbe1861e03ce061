/*
 * List adapter that shows each value of a string array under a label from R.array.info_names at
 * the same position. Each value is recolored except its last character.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.FansInfoBinding;
import com.lemon.handzb.view.base.BaseListAdapter;

import java.util.Arrays;

public class StringAdapter extends BaseListAdapter<String,FansInfoBinding> {

    private String[] names;

    public StringAdapter(Context context, int resId, String[] data) {
        super(context,resId);
        names = context.getResources().getStringArray(R.array.info_names);
        setItems(Arrays.asList(data));
    }

    @Override
    protected void bindItem(FansInfoBinding binding, String item, int position) {
        // A row's label comes from names at the same position, so data can hold no more entries
        // than info_names.
        binding.setText(names[position]);
        binding.valueView.setText(highlightText(item));
    }

    private SpannableString highlightText(String text) {
        SpannableString ss = new SpannableString(text.toString());
        // The span ends at length-1, so the last character keeps its default color: for "12天" only
        // "12" is colored. context comes from BaseListAdapter.
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.txt_gray1))
                ,0,text.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
