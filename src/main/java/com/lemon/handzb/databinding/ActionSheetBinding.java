/*
 * Binds one string onto the single text view of an item layout. setText() stores the string, sets
 * bit 0x1 and requests a rebind. executeBindings() then snapshots and clears the flags and writes
 * the text when 0x1 or the full-refresh bit 0x2 is set.
 */
package com.lemon.handzb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ActionSheetBinding extends android.databinding.ViewDataBinding{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    private final TextView textView;
    // variables
    private String mText;
    
    /**
     * Bits: 0x1 text changed, 0x2 full refresh from invalidateAll(). The constructor overwrites
     * the initial all-ones value.
     */
    private long dirtyFlags = -1L;
    
    public ActionSheetBinding(android.databinding.DataBindingComponent bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ActionSheetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_action_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionSheetBinding(bindingComponent, view);
    }
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The pending bits are taken and zeroed under the lock, so a setText() call made meanwhile
        // is kept for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textMText = mText;
        // Example: right after construction dirtyFlags is 0x2, so the text view receives mText
        // even if setText() was never called, and mText is still null then.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textMText);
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

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 67:
                setText((String) variable);
                return true;
        }
        return false;
    }
}
