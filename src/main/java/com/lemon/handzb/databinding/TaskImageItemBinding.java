/*
 * Binds one image view to a URL and to a width and height. setWidth(), setImageUrl() and
 * setHeight() mark 0x1, 0x2 and 0x4 and request a rebind, and invalidateAll(), run by the
 * constructor, marks 0x8. executeBindings() reloads the image on mask 0xa and resizes it on mask
 * 0xd, so a size change alone never triggers a reload.
 */
package com.lemon.handzb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class TaskImageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    private int width;
    private final ImageView taskImage;
    private int height;
    private String imageUrl;

    public TaskImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot: the root view is the ImageView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.taskImage = (ImageView) bindings[0];
        this.taskImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setWidth(int Width) {
        this.width = Width;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setHeight(int Height) {
        this.height = Height;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long j = 0;
        // Bits are taken and cleared under the lock. A setter that runs later sets its bit again
        // and queues another pass.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        int width = 0;
        String imageUrlString = null;
        int height = 0;

        width = this.width;
        imageUrlString = imageUrl;
        height = this.height;

        if ((j & 0xaL) != 0) {
            com.lemon.handzb.util.ImageUtils.loadImageWithError(this.taskImage, imageUrlString);
        }
        // Mask 0xd is width, height and invalidate. Example: setHeight(200) alone yields j = 0x4,
        // which misses 0xa, so setSize runs with the stored width and 200 and no image load
        // happens.
        if ((j & 0xdL) != 0) {
            com.lemon.handzb.util.ViewUtils.setSize(this.taskImage, width, height);
        }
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
    public static TaskImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_task_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskImageItemBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which lies in both masks, so the next pass both
            // loads the image and applies the size.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 86:
                setWidth((Integer) variable);
                return true;
            case 20:
                setImageUrl((String) variable);
                return true;
            case 17:
                setHeight((Integer) variable);
                return true;
        }
        return false;
    }
}
