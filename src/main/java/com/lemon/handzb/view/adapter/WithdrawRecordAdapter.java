/*
 * Binds WithdrawRecord rows to ExchangeRecordBinding views, showing type, time, state text and
 * amount. Each row is colored from a status-indexed color array.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.ExchangeRecordBinding;
import com.lemon.handzb.model2.WithdrawRecord;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

public class WithdrawRecordAdapter extends HeaderFooterAdapter<WithdrawRecord, ExchangeRecordBinding> {

    private int[] colors;


    public WithdrawRecordAdapter(Context context, int resId) {
        super(resId);
        colors = context.getResources().getIntArray(R.array.withdraw_status_color);
    }

    @Override
    protected void bindItem(ExchangeRecordBinding binding, WithdrawRecord item) {
        binding.setName(item.getTypeStr());
        binding.setLabel(CommonUtils.formatTimeMillis(item.getTime()));
        binding.setSubtitle(item.getStateStr());
        binding.setValue(item.getMoney()+"元");
        // Records with status 5 or 6 are shown not selected; every other status is selected.
        binding.setSelected(item.getStatus() != 5 && item.getStatus() != 6);

        // Status is 1-based against the color array: status 1 takes colors[0], so status must fall
        // between 1 and colors.length.
        binding.setTextColor(colors[item.getStatus()-1]);
    }
}
