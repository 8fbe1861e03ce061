/*
 * Binds TaskItem rows to AddVShareBinding views. Each row gets its icon, its type and several
 * reward hints. Hint templates from string resources contain "@", which is replaced by a value
 * that is then shown in red.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.AddVShareBinding;
import com.lemon.handzb.model2.TaskItem;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

public class TaskItemAdapter extends HeaderFooterAdapter<TaskItem,AddVShareBinding> {

    private Context context;
    public TaskItemAdapter(Context context) {
        super(R.layout.item_layout_add_v_share);
        this.context = context;
    }

    @Override
    protected void bindItem(AddVShareBinding binding, TaskItem item) {
        binding.setImageUrl(item.getIcon());
        // A task_status of 1 makes the type -1, whatever ad_status holds.
        binding.setType(item.getTask_status()==1? -1:item.getAd_status());
        binding.setSubtitle(item.getTitle());
        // Reward type 2 shows the period reward and the formatted max reward with the _cf browse
        // hint; every other type shows formatted share revenue and browser reward with the plain
        // browse hint.
        if (item.getReward_type()==2) {
            binding.hintView.setText(buildColoredText(R.string.first_share_hint_cf, item.getPeriod_reward()));
            binding.ribbonView.setText(buildColoredText(R.string.once_browse_hint_cf, CommonUtils.formatFloat(item.getMax_reward())));
        } else {
            binding.hintView.setText(buildColoredText(R.string.first_share_hint_cf, CommonUtils.formatFloat(item.getShare_reveune())));
            binding.ribbonView.setText(buildColoredText(R.string.once_browse_hint, CommonUtils.formatFloat(item.getBrowser_reward())));
        }
        // Only the share count is put in, without color.
        binding.setTitle(context.getString(R.string.share_x_times).replace("@",String.valueOf(item.getAd_shared_times())));
        binding.labelView.setText(buildColoredText(R.string.daily_left_hint,String.valueOf(item.getLeft_times())));
    }

    /**
     * The span starts at the first "@" of the template and is as long as value. With the template
     * "今日剩余@次" and value "3", ix is 4 and characters 4 to 5 are colored. Every "@" is replaced,
     * but only the first one is colored.
     */
    private SpannableString buildColoredText(int resId, String value) {
        String text = context.getString(resId);
        int ix = text.indexOf("@");

        SpannableString ss = new SpannableString(text.replace("@",value));
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E92717")),ix,ix+value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}
