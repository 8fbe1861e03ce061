/*
 * RecyclerView adapter over an array of urls. Each holder keeps its inflated data binding, and
 * binding a row only sets that row's url on it. The adapter stores the array reference it is
 * given, so after a change the caller must notify the adapter.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.TaskImageItemBinding;

/**
 * The app's screenshots of a task, in a horizontal row (one image per url).
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {

    private final Context context;
    private final String[] images;

    public ImageListAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        TaskImageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_layout_task_image, parent, false);
        return new ImageHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.binding.setImageUrl(images[position]);
        // executePendingBindings applies the url now rather than on the next frame, so a recycled
        // row does not briefly show its old image.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty instead of failing.
        return images == null ? 0 : images.length;
    }

    /**
     * Keeps the binding so bind calls need no view lookups.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final TaskImageItemBinding binding;

        ImageHolder(TaskImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
