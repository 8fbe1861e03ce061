/*
 * Binds a type number, a title, an image URL and a subtitle onto a row layout whose action view
 * changes with the type. Each setter records one bit. executeBindings() derives a background
 * drawable and a text for the action view from the type, passes the URL to ImageUtils and sets the
 * two texts. The views registered in the static block are reached by id and are exposed without
 * being bound. All derived work is keyed off the snapshot of dirtyFlags taken at the start of the
 * pass.
 */
package com.lemon.handzb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lemon.handzb.util.ImageUtils;

public class AddVShareBinding extends android.databinding.ViewDataBinding{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // views
    public final TextView actionView;
    public final View divider;
    public final ImageView imageView;
    public final TextView labelView;
    private final RelativeLayout mboundView0;
    public final TextView titleView;
    public final TextView ribbonView;
    public final TextView hintView;
    public final TextView subtitleView;
    public final RelativeLayout rootLayout;
    // variables
    private int mType;
    private String mTitle;
    private String mImageUrl;
    private String mSubtitle;
    
    /**
     * Bits: 0x1 type, 0x2 title, 0x4 image URL, 0x8 subtitle, 0x10 full refresh. Bits 0x80 to
     * 0x400 are set only inside executeBindings(), on its local copy, to record which type branch
     * was taken.
     */
    private long dirtyFlags = -1L;

    static {
        // Each entry maps a layout view id to its slot in the bindings array. These five views are
        // found by id, which is why the constructor leaves their tags alone.
        sViewsWithIds.put(2131558443, 5);
        sViewsWithIds.put(2131558683, 6);
        sViewsWithIds.put(2131558684, 7);
        sViewsWithIds.put(2131558685, 8);
        sViewsWithIds.put(2131558687, 9);
    }
    
    public AddVShareBinding(android.databinding.DataBindingComponent bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        // Ten slots: indexes 0 to 4 are tagged bound views, and 5 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionView = (TextView) bindings[2];
        this.actionView.setTag(null);
        this.divider = (View) bindings[8];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.labelView = (TextView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.ribbonView = (TextView) bindings[7];
        this.hintView = (TextView) bindings[6];
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    public static AddVShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_add_v_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddVShareBinding(bindingComponent, view);
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int typeMType = mType;
        Drawable actionViewDrawable = null;
        int typeIsZero = 0;
        String titleMTitle = mTitle;
        String imageUrlMImageUrl = mImageUrl;
        String subtitleMSubtitle = mSubtitle;
        // Runs when the type bit or the full-refresh bit is set. Type 0 sets 0x100 and 0x400 and
        // picks the first drawable resource; any other type sets 0x80 and 0x200 and picks the
        // second.
        if ((dirtyFlags & 0x11L) != 0) {
            typeIsZero = (typeMType == 0) ? 1 : 0;
            if((dirtyFlags & 0x11L) != 0) {
                if(typeIsZero != 0) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            actionViewDrawable = typeIsZero != 0 ? getDrawableFromResource(getRoot(), 2130837620) : getDrawableFromResource(getRoot(), 2130837619);
        }
        // text shown on the action view when the type is not 0
        String otherTypeText;
        // Only the branch above sets 0x200, and only for a non-zero type, so this lookup is
        // skipped when the type is 0 or unchanged. Example: type -1 picks string 2131099845, and
        // type 5 picks 2131099685.
        if ((dirtyFlags & 0x200L) != 0) {
            int typeIsNegative = (typeMType == -1) ? 1 : 0;
            if((dirtyFlags & 0x200L) != 0) {
                if(typeIsNegative != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            otherTypeText = typeIsNegative != 0 ? getRoot().getResources().getString(2131099845) : getRoot().getResources().getString(2131099685);
        } else {
            otherTypeText = null;
        }
        // Type 0 uses its own string resource; any other type uses the value computed above.
        // Example: if only setTitle() was called, dirtyFlags is 0x2, so this is null and the
        // action view is not touched.
        String actionViewText = (dirtyFlags & 0x11L) != 0 ? (typeIsZero != 0 ? getRoot().getResources().getString(2131099952) : otherTypeText) : null;
        // Background and text are written together, so both come from the same type value.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionView, actionViewDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, actionViewText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs on an image URL change or a full refresh, and a null URL is passed on as it is.
            ImageUtils.loadImageWithError(this.imageView, imageUrlMImageUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleMTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleMSubtitle);
        }
    }
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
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
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 46:
                setTitle((String) variable);
                return true;
            case 18:
                setImageUrl((String) variable);
                return true;
            case 70:
                setSubtitle((String) variable);
                return true;
            case 58:
                setType((Integer) variable);
                return true;
        }
        return false;
    }
}
