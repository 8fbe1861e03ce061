/*
 * Wraps a layout that is a single TextView: mapBindings returns one slot, the root itself, which
 * becomes hintView. Nothing is bound into it, so the class only tracks whether a rebind is
 * pending. invalidateAll sets bit 1 and requests a rebind, and executeBindings clears the flags
 * without touching the view.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class HintLayoutBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final TextView hintView;

    static {
        // No id entries are needed because the only view is the root at index 0.
        sViewsWithIds = null;
    }

    public HintLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.hintView = ((TextView)bindings[0]);
        this.hintView.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static HintLayoutBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A tag mismatch, including a missing tag, throws a RuntimeException that names the tag
        // found.
        if(!"layout/hint_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new HintLayoutBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this)
        {
            long longVal = this.dirtyFlags;
            // The read and the reset are atomic with respect to invalidateAll, which takes the
            // same lock.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this)
        {
            long longVal = this.dirtyFlags;
            return longVal != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this)
        {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id because the layout declares no variables.
        return false;
    }
}
