/*
 * Data-binding class for the fragment_welcome_page_four layout. It has no variables, no id entries
 * and one view slot, the root FrameLayout. The constructor maps that slot, clears its tag, stores
 * the binding on the root and requests a rebind. The rebind only resets the dirty flags because
 * nothing is bound.
 */
package com.lemon.hand;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FragmentWelcomePageFourBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Null because no view in this layout needs lookup by id; the root is always slot 0.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, which
     * executeBindings later clears.
     */
    private long dirtyFlags = -1;

    public FragmentWelcomePageFourBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentWelcomePageFourBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws a RuntimeException that reports it.
        if (!"layout/fragment_welcome_page_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWelcomePageFourBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
