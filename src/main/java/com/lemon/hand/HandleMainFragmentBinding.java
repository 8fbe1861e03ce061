/*
 * Binds a layout with a LinearLayout root, a content FrameLayout and a BottomNavigation, and has
 * no variables or observed fields. The constructor maps the two ids to slots 1 and 2, casts them
 * into public fields and clears the root's tag. executeBindings() only resets the dirty flags, so
 * the caller drives both views.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lemon.handzb.widget.bottomnavigation.BottomNavigation;

public class HandleMainFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final BottomNavigation bottomNavigation;
    public final FrameLayout contentContainer;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(2131558598, 1);
        sViewsWithIds.put(2131558599, 2);
    }

    public HandleMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two ids from the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomNavigation = (BottomNavigation) bindings[2];
        this.contentContainer = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag that bind() matched.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HandleMainFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag naming any other layout, or no tag at all, ends in a RuntimeException that carries
        // the tag found.
        if ("layout/fragment_handle_main_0".equals(view.getTag())) {
            return new HandleMainFragmentBinding(bindingComponent, view);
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
            // Any nonzero value makes hasPendingBindings() true until the requested pass resets
            // the flags to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, since this binding stores no values.
        return false;
    }
}
