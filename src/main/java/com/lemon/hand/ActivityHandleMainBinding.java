/*
 * Binds a layout whose only field is one FrameLayout and which has no variables or observed
 * fields. bind() accepts a view only if its tag names this layout. The constructor maps the views
 * and requests a first pass, and each pass only clears the dirty flags.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityHandleMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    /**
     * Starts as -1, with all bits set. invalidateAll() in the constructor replaces it with 1, and
     * executeBindings() resets it to 0, which is the value hasPendingBindings() tests.
     */
    private long mDirtyFlags = -1;

    public ActivityHandleMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityHandleMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals() on the string literal also covers a null tag, which fails the check and
        // throws.
        if ("layout/activity_handle_main_0".equals(view.getTag())) {
            return new ActivityHandleMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
