/*
 * Lists the newbie apps with name, logo and a done badge, and lets several rows be chosen. Choices
 * are kept as row positions. The host calls toggleItem on a tap and reads getSelectedItems later.
 * A new list clears the choices, since old positions would point at other apps.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;

import com.lemon.handzb.databinding.HpTaskItemBinding;
import com.lemon.handzb.model2.AppInfo3;
import com.lemon.handzb.view.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The newbie apps to try, several of which can be chosen; a tap toggles a row.
 */
public class ZreanAdapter extends BaseListAdapter<AppInfo3, HpTaskItemBinding> {
    /**
     * Holds row positions, not items, in the order they were chosen, so it is only valid for the
     * list it was built against.
     */
    private final List<Integer> selected = new ArrayList<>();

    public ZreanAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void setItems(List<AppInfo3> items) {
        // Cleared first because positions chosen in the previous list would mark unrelated rows of
        // the new one.
        selected.clear();
        // A null list is replaced by an empty one, so the base adapter is never given null.
        super.setItems(items == null ? new ArrayList<>() : items);
    }

    @Override
    protected void bindItem(HpTaskItemBinding binding, AppInfo3 item, int position) {
        binding.setTitle(item.getName());
        binding.setIcon(item.getLogo());
        // Only status 1 gets the done badge. Any other status passes null, which leaves the badge
        // empty.
        binding.setBadge(item.getStatus() == 1 ? "已完成" : null);
        // The spacer text doubles as the check mark for chosen rows.
        binding.spacer.setText(selected.contains(position) ? "✓" : "");
    }

    public void toggleItem(int position) {
        // Integer.valueOf makes this remove by value; remove(int) would remove by index instead.
        // If the position was not chosen yet, nothing is removed and it is appended, so a second
        // tap on the same row unselects it.
        if (!selected.remove(Integer.valueOf(position))) {
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    /** The chosen rows' positions, in the order they were chosen. */
    public List<Integer> getSelectedItems() {
        return new ArrayList<>(selected);
    }
}
