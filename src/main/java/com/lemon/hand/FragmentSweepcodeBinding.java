/*
 * Binds an image URL and two strings onto an icon and two labels inside a linear layout. Each
 * setter stores its value, sets one bit (1 image, 2 primary, 4 secondary) and requests a rebind.
 * executeBindings() then updates only the views whose bit, or the full-rebind bit 8, is set. A
 * null text is replaced by one shared string resource. No objects are observed, so only the
 * setters or invalidateAll() cause updates.
 */
package com.lemon.hand;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.handzb.util.ImageUtils;

public class FragmentSweepcodeBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Only badgeImage is reached by id, at slot 4, and it gets no bound value.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView badgeImage;
    private String imageUrl;
    private final ImageView iconImage;
    private String primaryText;
    private final TextView primaryLabel;
    private final TextView secondaryLabel;
    private String secondaryText;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558617, 4);
    }

    public FragmentSweepcodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed objects and 5 view slots. badgeImage keeps its tag because it is filled
        // through the id table.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        // -1 stands until invalidateAll() at the end narrows it to 8.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.primaryLabel = (TextView) bindings[2];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView) bindings[3];
        this.secondaryLabel.setTag(null);
        this.badgeImage = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any tag other than the layout marker, null included, throws with that tag in the message.
     */
    public static FragmentSweepcodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_sweepcode_0".equals(view.getTag())) {
            return new FragmentSweepcodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:"
                + view.getTag());
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a setter called during the pass
        // queues its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        int primaryTextJavaLangStringNull = 0;
        int secondaryTextJavaLangStringNull = 0;
        String secondaryTextJavaLangStringNullEmpty = null;
        String primaryTextJavaLangStringNullEmpty = null;
        // Mask 10 is the primary bit 2 plus the full-rebind bit 8. For example,
        // setPrimaryText(null) gives flags 2, so the label gets the resource string while the icon
        // and the secondary label are skipped.
        if ((dirtyFlags & 10) != 0) {
            if (primaryText == null) {
                primaryTextJavaLangStringNull = 1;
            }
            if ((dirtyFlags & 10) != 0) {
                if (primaryTextJavaLangStringNull != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            primaryTextJavaLangStringNullEmpty = primaryTextJavaLangStringNull != 0
                    ? getRoot().getResources().getString(2131099716)
                    : primaryText;
        }
        if ((dirtyFlags & 12) != 0) {
            if (secondaryText == null) {
                secondaryTextJavaLangStringNull = 1;
            }
            if ((dirtyFlags & 12) != 0) {
                if (secondaryTextJavaLangStringNull != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            secondaryTextJavaLangStringNullEmpty = secondaryTextJavaLangStringNull != 0
                    ? getRoot().getResources().getString(2131099716)
                    : secondaryText;
        }
        // Mask 9 means the image reloads only on a URL change or a full rebind, not when only the
        // text changes.
        if ((dirtyFlags & 9) != 0) {
            ImageUtils.loadImageWithErrorAndTag(this.iconImage, imageUrl);
        }
        if ((dirtyFlags & 10) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, primaryTextJavaLangStringNullEmpty);
        }
        if ((dirtyFlags & 12) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, secondaryTextJavaLangStringNullEmpty);
        }
    }

    /**
     * The value is stored before its bit is set so the scheduled pass reads it. 43 is its id in
     * setVariable().
     */
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(83);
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

    /**
     * Replaces any pending bits with 8, which every mask (9, 10 and 12) includes.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 82:
                setImageUrl((String) variable);
                return true;
            case 43:
                setPrimaryText((String) variable);
                return true;
            case 83:
                setSecondaryText((String) variable);
                return true;
        }
        return false;
    }
}
