/*
 * Binds a shot-task row: an image loaded from a URL and sized from a count and a limit, plus a
 * text view that shows the title. The setters mark title 0x1, count 0x2, image URL 0x4 and limit
 * 0x8. invalidateAll() marks 0x10, which every mask in executeBindings() contains. The size call
 * reads count and limit together, so changing either one reapplies both with whatever the other
 * currently holds.
 */
package com.lemon.handzb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.hand.R;

public class ShotTaskItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id title fills slot 3 and is exposed as titleView, but executeBindings()
        // does not write to it.
        sViewsWithIds.put(R.id.title, 3);
    }

    private long dirtyFlags = -1L;
    public final TextView titleView;
    private int count;
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    private final TextView countView;
    private int limit;
    private String imageUrl;
    private String title;

    public ShotTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[3];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public static ShotTaskItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_shot_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShotTaskItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        String titleString = null;
        int count = 0;
        String imageUrlString = null;
        int limit = 0;

        titleString = title;
        count = this.count;
        imageUrlString = imageUrl;
        limit = this.limit;

        // Mask 0x14: the image reloads on setImageUrl() or invalidateAll(), not on count or limit
        // changes.
        if ((j & 0x14L) != 0) {
            com.lemon.handzb.util.ImageUtils.loadImage(this.imageView, imageUrlString);
        }
        // Mask 0x1a covers count, limit and invalidate. Example: setCount(3) alone gives j = 0x2,
        // so setSize runs with count 3 and the stored limit, and the image is not reloaded.
        if ((j & 0x1aL) != 0) {
            com.lemon.handzb.util.ViewUtils.setSize(this.imageView, count, limit);
        }
        if ((j & 0x11L) != 0) {
            // The title string is shown in countView; titleView is not touched here.
            TextViewBindingAdapter.setText(this.countView, titleString);
        }
    }
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setLimit(int Limit) {
        this.limit = Limit;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 53:
                setTitle((String) variable);
                return true;
            case 86:
                setCount((Integer) variable);
                return true;
            case 17:
                setLimit((Integer) variable);
                return true;
            case 45:
                setImageUrl((String) variable);
                return true;
        }
        return false;
    }
}
