/*
 * Binds TaskItem2 rows for a day-based task list. Each row's number, text, colors and hints come
 * from the task status, and tasks that are not yet done are judged against the selected day and an
 * array of codes. setDay and setCodes must be called before binding. A matching task of type 3
 * shows a badge whose clicks reach the OnTaskClickListener, and that click subscription can be
 * dropped with cancelCountdown.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.R;
import com.lemon.handzb.databinding.DepthTasksBinding;
import com.lemon.handzb.model2.TaskItem2;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.view.base.BaseListAdapter;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class TaskListAdapter extends BaseListAdapter<TaskItem2, DepthTasksBinding> {

    private OnTaskClickListener listener;
    /**
     * Codes of tasks that currently count as doable; it is read for items that have none of the
     * four known statuses and are on the selected day, so it must be set before those rows bind.
     */
    private int[] codes;
    /**
     * Compared with each item's day to decide between the current-day and other-day branches.
     */
    private int day;
    /**
     * Holds only the most recently made badge subscription; each new one replaces the reference,
     * so cancelCountdown cancels only that last one.
     */
    private Subscription subscription;


    public TaskListAdapter(Context context, int resId, OnTaskClickListener listener) {
        super(context, resId);
        this.listener = listener;
    }

    void notifyClick(TaskItem2 task, Void v) {
        listener.onTaskClick(task);
    }

    public void cancelCountdown() {
        SubscriptionUtils.cancelSubscription(subscription);
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    protected void bindItem(DepthTasksBinding binding, TaskItem2 item, int position) {

        // An empty or null description gives an empty SpannableString instead of going through
        // Html.fromHtml.
        binding.setHtmlText(TextUtils.isEmpty(item.getDesc())? new SpannableString(""):Html.fromHtml(item.getDesc()));
        // Rows are numbered from 1.
        binding.setTitle(String.valueOf(position+1));
        // These defaults, together with clearing canDo on the stored item, are reset on every bind
        // so that only the matching branch below turns them on.
        binding.setHighlighted(false);
        binding.setVisible(false);
        binding.setSubtitle(null);
        binding.setDesc(item.getMoney());
        ((TaskItem2) getItems().get(position)).setCanDo(false);
        String countdown = item.getNextTimes();
        int status = item.getStatus();
        // Statuses 1, 2, -1 and -2 map to working, finished, failed and timed out, each with its
        // own label, hint, background and color; every other status falls to the day check.
        if (status==1) {
            binding.setCount(R.string.task_work);
            binding.setPoints(R.string.task_work_hint);
            binding.setPrimaryColor(R.drawable.shape_task_bkg1);
            binding.setLevel(R.color.task_color1);
        } else if (status==2) {
            binding.setCount(R.string.task_finished);
            binding.setPoints(R.string.task_finished_hint);
            binding.setPrimaryColor(R.drawable.shape_task_bkg2);
            binding.setLevel(R.color.task_color2);
        } else if (status==-1) {
            binding.setCount(R.string.task_failed);
            binding.setPoints(R.string.task_failed_hint);
            binding.setPrimaryColor(R.drawable.shape_task_bkg3);
            binding.setLevel(R.color.task_color3);
        } else if (status==-2) {
            binding.setCount(R.string.task_timeout);
            binding.setPoints(R.string.task_timeout_hint);
            binding.setPrimaryColor(R.drawable.shape_task_bkg3);
            binding.setLevel(R.color.task_color3);
        } else { //结合其它情况考虑
            // Only tasks on the selected day are checked against codes.
            if (item.getDay()==day) {
                // A matching code marks the stored item doable, highlights the row as in progress
                // and returns at once, which skips the not-done styling below.
                for (int code:codes) {
                    if (code == item.getCode()) {
                        ((TaskItem2) getItems().get(position)).setCanDo(true);
                        if (item.getType()==3) {
                            binding.setVisible(true);
                            // Only type 3 tasks get the visible badge; clicks are throttled to one
                            // per 2 seconds and passed to the listener.
                            subscription = RxView.clicks(binding.badgeView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> notifyClick(item, v));
                        }
                        binding.setHighlighted(true);
                        binding.setCount(R.string.task_doing);
                        binding.setPoints(R.string.task_accept_hint);
                        binding.setPrimaryColor(R.drawable.shape_task_bkg2);
                        binding.setLevel(R.color.task_color2);
                        return;
                    }
                    //未达成
                }
                // No countdown shows the accept hint; otherwise the countdown text goes into the
                // template's "@", so "02:30" gives that template with 02:30 in it.
                if (countdown == null) {
                    binding.setPoints(R.string.task_points_accept);
                    binding.setSubtitle(null);
                } else {
                    binding.setPoints(R.string.task_finish_hint);
                    binding.setSubtitle(context.getString(R.string.task_countdown).replace("@",countdown));
                }
                binding.setCount(R.string.task_not_do);
                binding.setPrimaryColor(R.drawable.shape_task_bkg3);
                binding.setLevel(R.color.task_color3);
            } else {
                binding.setCount(R.string.task_not_do);
                binding.setPrimaryColor(R.drawable.shape_task_bkg3);
                binding.setPoints(R.string.task_other_day_hint);
                binding.setLevel(R.color.task_color3);
            }
        }

    }

    public void setCodes(int[] codes) {
        this.codes = codes;
    }
}
