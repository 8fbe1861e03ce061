/*
 * Binds a layout that shows a caption and a preview image, and also hands a grid, a button, a
 * progress container and a second image to the caller. Four setters store a caption, an image
 * path, a width and a height; each sets its bit under the object lock, notifies listeners and
 * requests a pass. executeBindings() snapshots and clears the bits. Then, for each group whose bit
 * or the full-rebind bit 16 is set, it writes the caption text (using a string resource in place
 * of null), loads the path into previewImage, or resizes previewImage.
 */
package com.lemon.hand;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.handzb.util.ImageUtils;
import com.lemon.handzb.util.ViewUtils;
import com.lemon.handzb.widget.NoScrollGridView;

public class FragmentTaskShotSubmitBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private String caption;
    private String imagePath;
    public final ImageView shotImage;
    private int imageHeight;
    public final Button submitButton;
    private final TextView captionText;
    private int imageWidth;
    /**
     * Bits: 1 width, 2 path, 4 caption, 8 height, 16 full rebind. Bits 32 and 64 are set only on
     * the local copy inside executeBindings().
     */
    private long mDirtyFlags = -1;
    private final ImageView previewImage;
    private final FrameLayout rootFrame;
    public final FrameLayout progressContainer;
    public final NoScrollGridView shotGrid;

    static {
        // Slots 3 to 6 come from these ids. Slots 1 and 2, captionText and previewImage, are not
        // in this table, and the constructor clears their tags after mapping.
        sViewsWithIds.put(2131558620, 3);
        sViewsWithIds.put(2131558621, 4);
        sViewsWithIds.put(2131558622, 5);
        sViewsWithIds.put(2131558623, 6);
    }

    public FragmentTaskShotSubmitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.shotImage = (ImageView) bindings[6];
        this.submitButton = (Button) bindings[4];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.captionText = (TextView) bindings[1];
        this.captionText.setTag(null);
        this.previewImage = (ImageView) bindings[2];
        this.previewImage.setTag(null);
        this.progressContainer = (FrameLayout) bindings[5];
        this.shotGrid = (NoScrollGridView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentTaskShotSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_task_shot_submit_0".equals(view.getTag())) {
            return new FragmentTaskShotSubmitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setImagePath(String ImagePath) {
        this.imagePath = ImagePath;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int captionIsNull = 0;
        int imageWidth = this.imageWidth;
        String imagePath = this.imagePath;
        String caption = this.caption;
        int imageHeight = this.imageHeight;
        // Mask 20 is the caption bit 4 plus the full-rebind bit 16.
        if ((20 & dirtyFlags) != 0) {
            captionIsNull = caption == null ? 1 : 0;
            if ((20 & dirtyFlags) != 0) {
                if (captionIsNull != 0) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        // Example: setCaption(null) leaves the flags at 4. 4 & 20 is 4 and captionIsNull is 1, so
        // the caption becomes the string resource and is set on captionText. A non-null caption
        // passes through unchanged.
        if ((20 & dirtyFlags) != 0) {
            if (captionIsNull != 0) {
                caption = getRoot().getResources().getString(2131099716);
            }
        } else {
            // When neither bit is set the local is cleared, but the setText() below is skipped by
            // the same mask, so captionText keeps its current text.
            caption = null;
        }
        if ((20 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }
        if ((18 & dirtyFlags) != 0) {
            // Mask 18 is the path bit 2 plus 16.
            ImageUtils.loadImageWithError(this.previewImage, imagePath);
        }
        // Mask 25 is 16 + 8 + 1, so a change to either dimension resizes with both stored values.
        // Example: setImageWidth(300) alone gives flags of 1, 1 & 25 is 1, and setSize() gets 300
        // with the last stored height, which is 0 if it was never set.
        if ((25 & dirtyFlags) != 0) {
            ViewUtils.setSize(this.previewImage, imageWidth, imageHeight);
        }
    }

    public void setCaption(String Caption) {
        this.caption = Caption;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setImageWidth(int ImageWidth) {
        this.imageWidth = ImageWidth;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public void setImageHeight(int ImageHeight) {
        this.imageHeight = ImageHeight;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // setVariable() maps id 17 back to this method.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which is part of every mask in executeBindings().
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are 52 for the path, 51 for the caption, 86 for the width and 17 for the height,
        // matching the setters' notify ids. A null Integer throws NullPointerException on
        // unboxing, and unknown ids return false.
        switch (variableId) {
            case 52:
                setImagePath((String) variable);
                return true;
            case 51:
                setCaption((String) variable);
                return true;
            case 86:
                setImageWidth((Integer) variable);
                return true;
            case 17:
                setImageHeight((Integer) variable);
                return true;
        }
        return false;
    }
}
