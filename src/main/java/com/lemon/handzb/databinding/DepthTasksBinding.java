/*
 * Binds ten values (four ints, two booleans, three strings and a Spanned) onto eight text views of
 * a task row. Each setter owns one bit from 0x1 to 0x200, and invalidateAll() owns 0x400, which
 * every check in executeBindings() includes. A pass can set texts, text colors from the level, a
 * background from the primary color, the title's selected state and the badge's visibility. The
 * level value drives the color of two views, and the subtitle is shown on levelView. All writes in
 * a pass come from one locked snapshot of dirtyFlags.
 */
package com.lemon.handzb.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DepthTasksBinding extends android.databinding.ViewDataBinding{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final TextView badgeView;
    private final RelativeLayout mboundView0;
    private final TextView rewardView;
    private final TextView levelView;
    public final TextView infoView;
    public final TextView titleView;
    public final TextView countView;
    public final TextView pointsView;
    // variables
    private int mPrimaryColor;
    private int mCount;
    private int mLevel;
    private int mPoints;
    private String mTitle;
    private Spanned mHtmlText;
    private boolean mVisible;
    private String mSubtitle;
    private boolean mHighlighted;
    private String mDesc;
    
    /**
     * Bits: 0x1 primary color, 0x2 count, 0x4 level, 0x8 points, 0x10 title, 0x20 html text, 0x40
     * visible, 0x80 subtitle, 0x100 highlighted, 0x200 desc, 0x400 full refresh.
     */
    private long dirtyFlags = -1L;
    
    public DepthTasksBinding(android.databinding.DataBindingComponent bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        // Eight tagged views at indexes 0 to 7, none found by id, so every tag is cleared after
        // its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.badgeView = (TextView) bindings[7];
        this.badgeView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardView = (TextView) bindings[3];
        this.rewardView.setTag(null);
        this.levelView = (TextView) bindings[6];
        this.levelView.setTag(null);
        this.infoView = (TextView) bindings[4];
        this.infoView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.pointsView = (TextView) bindings[5];
        this.pointsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static DepthTasksBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_depth_tasks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DepthTasksBinding(bindingComponent, view);
    }
    public void setHtmlText(Spanned HtmlText) {
        this.mHtmlText = HtmlText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setDesc(String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits in one locked step keeps any setter called during the pass
        // from being lost; its bit waits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int primaryColorMPrimaryColor = mPrimaryColor;
        int badgeViewAndroidVisibility = 0;
        int levelMLevel = mLevel;
        int countMCount = mCount;
        int pointsMPoints = mPoints;
        Spanned htmlTextMHtmlText = mHtmlText;
        boolean visibleMVisible = mVisible;
        String titleMTitle = mTitle;
        String subtitleMSubtitle = mSubtitle;
        boolean highlightedMHighlighted = mHighlighted;
        String descMDesc = mDesc;
        // Example: setVisible(false) alone leaves 0x40, so the badge gets View.GONE and no other
        // view is written. The 0x800 and 0x1000 bits go only into the local copy.
        if ((dirtyFlags & 0x440L) != 0) {
            if((dirtyFlags & 0x440L) != 0) {
                if(visibleMVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read visible ? View.VISIBLE: View.GONE
            badgeViewAndroidVisibility = visibleMVisible ? View.VISIBLE: View.GONE;
        }
        if ((dirtyFlags & 0x440L) != 0) {
            com.lemon.handzb.util.ViewUtils.setVisibility(this.badgeView, badgeViewAndroidVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardView, descMDesc);
        }
        // The level (bit 0x4) is passed as the color argument for both levelView and pointsView,
        // so one level change recolors both.
        if ((dirtyFlags & 0x404L) != 0) {
            com.lemon.handzb.util.ViewUtils.setTextColorRes(this.levelView, levelMLevel);
            com.lemon.handzb.util.ViewUtils.setTextColorRes(this.pointsView, levelMLevel);
        }
        // levelView's text comes from the subtitle (0x80) while its color comes from the level
        // (0x4), so each is rewritten only under its own bit.
        if ((dirtyFlags & 0x480L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, subtitleMSubtitle);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, htmlTextMHtmlText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleMTitle);
        }
        // Highlighted (0x100) sets titleView's selected state, separately from its text under
        // 0x10.
        if ((dirtyFlags & 0x500L) != 0) {
            com.lemon.handzb.util.ViewUtils.setSelected(this.titleView, highlightedMHighlighted);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.countView.setText(countMCount);
        }
        // The primary color (0x1) goes to ViewUtils as a background resource for countView.
        if ((dirtyFlags & 0x401L) != 0) {
            com.lemon.handzb.util.ViewUtils.setBackgroundResourceIfValid((View) this.countView, primaryColorMPrimaryColor);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.pointsView.setText(pointsMPoints);
        }
    }
    public void setPrimaryColor(int PrimaryColor) {
        this.mPrimaryColor = PrimaryColor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setLevel(int Level) {
        this.mLevel = Level;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setPoints(int Points) {
        this.mPoints = Points;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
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

    public void invalidateAll() {
        synchronized(this) {
            // Only 0x400 is set, yet every check in executeBindings() includes it, so the first pass writes all
            // views.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                setHtmlText((Spanned) variable);
                return true;
            case 48:
                setTitle((String) variable);
                return true;
            case 55:
                setVisible((Boolean) variable);
                return true;
            case 68:
                setSubtitle((String) variable);
                return true;
            case 34:
                setHighlighted((Boolean) variable);
                return true;
            case 39:
                setDesc((String) variable);
                return true;
            case 59:
                setPrimaryColor((Integer) variable);
                return true;
            case 58:
                setCount((Integer) variable);
                return true;
            case 60:
                setLevel((Integer) variable);
                return true;
            case 61:
                setPoints((Integer) variable);
                return true;
        }
        return false;
    }
}
