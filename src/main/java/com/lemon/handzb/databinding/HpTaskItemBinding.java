/*
 * Binds a task row's views to four strings: title, time, badge and icon URL. The setters mark bits
 * 0x1, 0x2, 0x4 and 0x8 in dirtyFlags and request a rebind. invalidateAll(), called from the
 * constructor, marks 0x10, which overlaps every mask. executeBindings() writes only the views
 * whose mask meets the bits it takes. The time value is shown in subtitleView, while the badge
 * value supplies both the text and the visibility of timeView.
 */
package com.lemon.handzb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.hand.R;

public class HpTaskItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag: the divider fills slot 5 and the
     * placeholder fills slot 6, which becomes spacer. executeBindings() binds neither of them to
     * data.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.placeholder, 6);
    }

    /**
     * Starts all-ones; the constructor's invalidateAll() narrows it to 0x10 before any pass.
     */
    private long dirtyFlags = -1L;
    public final View divider;
    public final ImageView iconView;
    public final TextView titleView;
    private String title;
    public final TextView spacer;
    private final RelativeLayout rootLayout;
    private final TextView timeView;
    private String time;
    private String badge;
    private final TextView subtitleView;
    private String icon;

    public HpTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slots 5 and 6 come from the id table, and unlike the tagged views their tags are not
        // cleared here.
        this.divider = (View) bindings[5];
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.spacer = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public static HpTaskItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_hptask_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HpTaskItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long j = 0;
        // Taking and clearing the bits in one locked step means a setter racing this pass sets its
        // bit afresh and triggers another pass.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        String titleString = null;
        String timeString = null;
        String badgeString = null;
        String iconString = null;
        int timeViewVisibility = 0;
        boolean oBadgenull = false;

        titleString = title;
        timeString = time;
        badgeString = badge;
        iconString = icon;

        // Mask 0x14 is the badge bit plus the invalidate bit. oBadgenull holds whether badge is
        // non-null.
        if ((j & 0x14L) != 0) {
            oBadgenull = badgeString != null;
            // remember which branch of the visibility expression was taken
            if ((j & 0x14L) != 0) {
                if (oBadgenull) {
                    j |= 0x40L;
                } else {
                    j |= 0x20L;
                }
            }


            // A null badge hides timeView with GONE, so it takes no space, and a non-null badge
            // shows it. Example: setBadge(null) gives j = 0x4, so timeView gets null text and
            // GONE.
            timeViewVisibility = oBadgenull ? View.VISIBLE : View.GONE;
        }
        if ((j & 0x18L) != 0) {
            com.lemon.handzb.util.ImageUtils.loadImageWithError(this.iconView, iconString);
        }
        if ((j & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleString);
        }
        if ((j & 0x14L) != 0) {
            // Both writes share mask 0x14, so the text and the visibility always come from the
            // same badge value.
            TextViewBindingAdapter.setText(this.timeView, badgeString);
            com.lemon.handzb.util.ViewUtils.setVisibility(this.timeView, timeViewVisibility);
        }
        if ((j & 0x12L) != 0) {
            // The time value goes to subtitleView, not timeView. Mask 0x12 fires on setTime() or
            // invalidateAll().
            TextViewBindingAdapter.setText(this.subtitleView, timeString);
        }
    }
    public void setTime(String Time) {
        this.time = Time;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setBadge(String Badge) {
        this.badge = Badge;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
    public void setIcon(String Icon) {
        this.icon = Icon;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Sets 0x10 alone, which matches all four masks in executeBindings(), so the next pass rewrites every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setTitle((String) variable);
                return true;
            case 6:
                setTime((String) variable);
                return true;
            case 5:
                setBadge((String) variable);
                return true;
            case 36:
                setIcon((String) variable);
                return true;
        }
        return false;
    }
}
