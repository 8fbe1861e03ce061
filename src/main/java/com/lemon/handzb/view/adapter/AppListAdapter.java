/*
 * Binds AppItem rows to HpTaskItemBinding views. Each row shows the logo, the name and the size in
 * the time slot, plus a badge chosen from status and type. It also shows a reward amount whose
 * color depends on status and whose number is drawn at a separate size.
 */
package com.lemon.handzb.view.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.databinding.HpTaskItemBinding;
import com.lemon.handzb.model2.AppItem;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

public class AppListAdapter extends HeaderFooterAdapter<AppItem,HpTaskItemBinding> {

    public AppListAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void bindItem(HpTaskItemBinding binding, AppItem item) {
        binding.setIcon(item.getLogo());
        binding.setTitle(item.getName());
        // A badge appears only for status 1 or 11: type 4 shows "需注册", type 3 shows "需截图". Each
        // other case sets null explicitly, so a reused row never keeps an earlier item's badge.
        if (item.getStatus() == 11 || item.getStatus() == 1) {
            if (item.getType() == 4) {
                binding.setBadge("需注册");
            } else if (item.getType() == 3) {
                binding.setBadge("需截图");
            } else {
                binding.setBadge(null);
            }
        } else {
            binding.setBadge(null);
        }
        // The item's size is what fills the binding's time field.
        binding.setTime(item.getSize());
        binding.spacer.setText(buildMoneyText(item.getMoney(),item.getStatus()));
    }

    /**
     * 特殊处理风格
     */
    private SpannableString buildMoneyText(float money, int status) {
        // The float goes through Java's string conversion, so 1.5f gives "+1.5元" and 2f gives
        // "+2.0元".
        SpannableString ss = new SpannableString("+"+money+"元");

        int color;
        // Status 1 is drawn red, status 11 blue, and every other status gray.
        if (status == 1) {
            color = Color.parseColor("#C21F21");
        } else if (status == 11) {
            color = Color.parseColor("#20AADE");
        } else {
            color = Color.parseColor("#B7B7B7");
        }

        ss.setSpan(new ForegroundColorSpan(color),0,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Resources res = AppApplication.getInstance().getResources();
        // The span runs from 1 to length-1, which covers only the number: in "+1.5元" (length 5) it
        // covers "1.5", and the sign and unit keep the default size.
        ss.setSpan(new AbsoluteSizeSpan(res.getDimensionPixelSize(R.dimen.point_txt_size))
                ,1,ss.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}
