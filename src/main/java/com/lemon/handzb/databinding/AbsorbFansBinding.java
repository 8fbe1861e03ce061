/*
 * Binding for a layout with a single image view and no bound variables. It only exposes that view
 * and tracks whether the initial pass has run.
 */
package com.lemon.handzb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class AbsorbFansBinding extends android.databinding.ViewDataBinding{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final ImageView iconView;
    
    /**
     * Set to all ones, then reduced to 0x1 by the constructor's invalidateAll(); 0x1 is the only
     * bit this class uses.
     */
    private long dirtyFlags = -1L;
    
    public AbsorbFansBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[0];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Throws unless the root's tag equals this layout's tag string; a null tag also fails.
     */
    public static AbsorbFansBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_absorb_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AbsorbFansBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // There is nothing to write to the view. The pass only clears the pending bit, so hasPendingBindings()
        // returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
     * The single bit is cleared again by the next executeBindings() pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
