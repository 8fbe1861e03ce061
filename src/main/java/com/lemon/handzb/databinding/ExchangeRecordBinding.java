/*
 * Binds a name, a label, a value, a subtitle with its text color, and a selected flag onto one
 * record row. Each setter sets one bit. executeBindings() copies and clears the bits under the
 * lock, turns the selected flag into a visibility for iconView, and writes only the views whose
 * bit or the full-refresh bit 0x40 is set. badgeView is found by view id and is exposed without
 * being bound.
 */
package com.lemon.handzb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExchangeRecordBinding extends android.databinding.ViewDataBinding{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // views
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView subtitleView;
    public final TextView nameView;
    private final LinearLayout mboundView0;
    // variables
    private String mName;
    private String mSubtitle;
    private int mTextColor;
    private boolean mSelected;
    private String mLabel;
    private String mValue;
    
    /**
     * Bits: 0x1 name, 0x2 subtitle, 0x4 text color, 0x8 selected, 0x10 label, 0x20 value, 0x40
     * full refresh. The constructor replaces the all-ones start value.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps one view id to slot 6, which becomes badgeView. Because it is found by id, the
        // constructor leaves its tag alone.
        sViewsWithIds.put(2131558697, 6);
    }
    
    public ExchangeRecordBinding(android.databinding.DataBindingComponent bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 5 are tagged and bound, and 6 is the badge view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.badgeView = (ImageView) bindings[6];
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ExchangeRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_exchange_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangeRecordBinding(bindingComponent, view);
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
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
        // Copying and clearing under the lock keeps a setter that runs during this pass from
        // losing its bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameMName = mName;
        String subtitleMSubtitle = mSubtitle;
        int iconViewAndroidVisibility = 0;
        int subtitleViewAndroidTextColorMTextColor = mTextColor;
        boolean selectedMSelected = mSelected;
        String labelMLabel = mLabel;
        String valueMValue = mValue;
        // Example: setSelected(true) alone leaves 0x8, so iconView gets View.VISIBLE and nothing
        // else is rewritten; with false it gets View.GONE.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(selectedMSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            iconViewAndroidVisibility = selectedMSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            com.lemon.handzb.util.ViewUtils.setVisibility(this.iconView, iconViewAndroidVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueMValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelMLabel);
        }
        // The color (bit 0x4) and the text (bit 0x2) of subtitleView are written under separate
        // bits, so changing one does not rewrite the other. setTextColor takes the int as a color
        // value.
        if ((dirtyFlags & 0x44L) != 0) {
            this.subtitleView.setTextColor(subtitleViewAndroidTextColorMTextColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleMSubtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameMName);
        }
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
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
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setValue(String Value) {
        this.mValue = Value;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is set, and every check in executeBindings() includes it, so the first pass writes every
            // bound view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 81:
                setName((String) variable);
                return true;
            case 32:
                setSelected((Boolean) variable);
                return true;
            case 58:
                setSubtitle((String) variable);
                return true;
            case 68:
                setLabel((String) variable);
                return true;
            case 10:
                setTextColor((Integer) variable);
                return true;
            case 39:
                setValue((String) variable);
                return true;
        }
        return false;
    }
}
