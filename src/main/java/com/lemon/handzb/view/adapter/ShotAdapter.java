package com.lemon.handzb.view.adapter;

import android.content.Context;

import com.lemon.handzb.databinding.ShotTaskItemBinding;
import com.lemon.handzb.model2.ShotItem;
import com.lemon.handzb.view.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The shots a task asks for. Each row shows the picked screenshot, or the sample until one is picked;
 * updateShot puts a picked path on the row whose picker was tapped last.
 */
public class ShotAdapter extends BaseListAdapter<ShotItem, ShotTaskItemBinding> {
    private ShotAdapterListener listener;
    private int picking;

    public ShotAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setListener(ShotAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(ShotTaskItemBinding binding, ShotItem item, int position) {
        binding.setTitle(item.getTitle());
        binding.setCount(-1);
        binding.setLimit(-1);
        binding.setImageUrl(item.getShotPath() != null ? item.getShotPath() : item.getImg());
        binding.titleView.setOnClickListener(v -> {
            picking = position;
            if (listener != null) listener.openPreview();
        });
        binding.imageView.setOnClickListener(v -> {
            if (listener != null) listener.showPreview(item.getShotPath() != null ? item.getShotPath() : item.getImg());
        });
    }

    public void updateShot(String path) {
        if (picking < items.size()) {
            items.get(picking).setShotPath(path);
            notifyDataSetChanged();
        }
    }

    /** True when every shot has a picked screenshot. */
    public boolean isReadyToUpload() {
        for (ShotItem item : items) {
            if (item.getShotPath() == null) return false;
        }
        return !items.isEmpty();
    }

    /** The picked paths, in row order; rows without one are left out. */
    public String[] getShotPaths() {
        List<String> paths = new ArrayList<>();
        for (ShotItem item : items) {
            if (item.getShotPath() != null) paths.add(item.getShotPath());
        }
        return paths.toArray(new String[0]);
    }
}
