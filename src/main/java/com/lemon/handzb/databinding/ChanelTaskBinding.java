/*
 * Binds a title, a subtitle, a description and an icon drawable onto four views of a row layout,
 * each variable with its own dirty bit. Each setter stores its value, sets its bit under the
 * instance lock and requests a rebind. executeBindings() takes the accumulated bits in one locked
 * swap and updates only the views whose bit, or the full-refresh bit 0x10, is present. Nothing is
 * derived: each variable goes straight to one view.
 */
package com.lemon.handzb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ChanelTaskBinding extends android.databinding.ViewDataBinding{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    private final RelativeLayout mboundView0;
    // variables
    private String mTitle;
    private String mSubtitle;
    private String mDescription;
    private Drawable mIcon;
    
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 description, 0x8 icon, 0x10 full refresh. The constructor
     * replaces the all-ones start value with 0x10.
     */
    private long dirtyFlags = -1L;
    
    public ChanelTaskBinding(android.databinding.DataBindingComponent bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        // Five tagged views sit at indexes 0 to 4. The index order differs from the field order
        // (title is 2, icon is 1), so each cast must match its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Throws unless the root's tag matches this layout's tag string exactly, and a view with no
     * tag is rejected too.
     */
    public static ChanelTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_chanel_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChanelTaskBinding(bindingComponent, view);
    }
    public void setIcon(Drawable Icon) {
        // The field is written first and the bit second. The lock in executeBindings() then guarantees that the
        // pass which sees 0x8 reads this icon.
        this.mIcon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the same lock the setters use, so a bit is either
        // handled in this pass or kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleMTitle = mTitle;
        String subtitleMSubtitle = mSubtitle;
        String descriptionMDescription = mDescription;
        Drawable iconMIcon = mIcon;
        // Example: setTitle("a") then setDescription("b") before a pass leaves 0x5, so the title
        // and description views are written and the icon and subtitle views keep what they show.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleMTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconMIcon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleMSubtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionMDescription);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites any pending bits with 0x10, which every mask in executeBindings() includes, so
     * the next pass rewrites all four views with current values.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 18:
                setIcon((Drawable) variable);
                return true;
            case 62:
                setTitle((String) variable);
                return true;
            case 65:
                setSubtitle((String) variable);
                return true;
            case 66:
                setDescription((String) variable);
                return true;
        }
        return false;
    }
}
