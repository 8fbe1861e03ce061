/*
 * Binds one string to a text view of a two-text row and exposes the other text view, valueView,
 * without binding it. setText() sets bit 0x1 and requests a rebind. executeBindings() writes the
 * string when that bit or the full-refresh bit 0x2 is set.
 */
package com.lemon.handzb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FansInfoBinding extends android.databinding.ViewDataBinding{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // views
    private final LinearLayout mboundView0;
    private final TextView textView;
    public final TextView valueView;
    // variables
    private String mText;
    
    /**
     * The constructor's invalidateAll() replaces the all-ones start value with 0x2, so the first
     * pass writes the text, which is null until setText() is called.
     */
    private long dirtyFlags = -1L;

    static {
        // Puts the view with this id in slot 2, which becomes valueView. It is found by id, so its
        // tag is not cleared.
        sViewsWithIds.put(2131558703, 2);
    }
    
    public FansInfoBinding(android.databinding.DataBindingComponent bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.valueView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Throws unless the root's tag is exactly this layout's string, and a missing tag fails as
     * well.
     */
    public static FansInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_fans_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansInfoBinding(bindingComponent, view);
    }
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Zeroing the field in the same locked step as the read means a setText() during the pass
        // stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textMText = mText;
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
            case 42:
                setText((String) variable);
                return true;
        }
        return false;
    }
}
