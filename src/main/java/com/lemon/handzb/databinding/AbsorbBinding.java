/*
 * Binds four values (a title, a subtitle, an icon drawable and an expanded flag) onto the views of
 * one list-row layout. Each setter stores its value, ORs its own bit into dirtyFlags under the
 * instance lock, notifies its property id and requests a rebind. executeBindings() takes and
 * clears the whole bit set in one locked step. It writes only the views whose own bit, or the
 * full-refresh bit 0x10 set by invalidateAll(), is present. bind() checks the root's layout tag
 * before it constructs the binding.
 */
package com.lemon.handzb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lemon.handzb.util.ViewUtils;

public class AbsorbBinding extends android.databinding.ViewDataBinding{
    
    /**
     * Both are null, so the layout has no included layouts and no views looked up by id, and every
     * bound view is reached through its binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final ImageView iconView;
    private final RelativeLayout mboundView0;
    private final TextView titleView;
    private final TextView subtitleView;
    private final View divider;
    // variables
    private String mTitle;
    private String mSubtitle;
    private boolean mExpanded;
    private Drawable mIcon;
    
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces that with 0x10
     * alone. Bits: 0x1 title, 0x2 subtitle, 0x4 expanded, 0x8 icon, 0x10 full refresh.
     */
    private long dirtyFlags = -1L;
    
    public AbsorbBinding(android.databinding.DataBindingComponent bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        // The array has five slots, indexes 0 to 4, one per tagged view. Each cast below must
        // match the view type at that index, and each tag is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Rejects any view whose tag is not exactly this layout string, including a view with no tag,
     * in which case the message shows null. No binding is created then.
     */
    public static AbsorbBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_absorb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AbsorbBinding(bindingComponent, view);
    }
    public void setIcon(Drawable Icon) {
        // The field is written before the bit is set under the lock. A pass in executeBindings() that sees the
        // bit therefore also sees the new value.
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
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleMTitle = mTitle;
        String subtitleMSubtitle = mSubtitle;
        int dividerAndroidVisibility = 0;
        boolean expandedMExpanded = mExpanded;
        Drawable iconMIcon = mIcon;
        // 0x14 is the expanded bit plus the full-refresh bit. Example: setExpanded(true) alone
        // leaves dirtyFlags at 0x4, so the divider is made INVISIBLE; with false it is made
        // VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(expandedMExpanded) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read expanded ? View.INVISIBLE : View.VISIBLE
            dividerAndroidVisibility = expandedMExpanded ? View.INVISIBLE : View.VISIBLE;
        }
        // Each later check pairs one variable bit with 0x10, so after invalidateAll() every view
        // is written with the current values, nulls included.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconMIcon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleMSubtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleMTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewUtils.setVisibility(this.divider, dividerAndroidVisibility);
        }
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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

    /**
     * Assigns rather than ORs, so earlier pending bits are dropped; 0x10 alone is enough to make
     * every check in executeBindings() pass.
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
            case 1:
                setTitle((String) variable);
                return true;
            case 32:
                setExpanded((Boolean) variable);
                return true;
            case 2:
                setSubtitle((String) variable);
                return true;
        }
        return false;
    }
}
