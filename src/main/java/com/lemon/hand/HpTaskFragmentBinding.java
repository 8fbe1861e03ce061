/*
 * Binds a layout whose LinearLayout root holds a TabLayout and a ViewPager, both exposed as public
 * fields. There are no variables or observed fields, so each pass only clears the dirty flags and
 * all setup of the two views is left to the caller.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class HpTaskFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TabLayout tabLayout;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final ViewPager viewPager;

    static {
        // In the constructor slot 1 becomes tabLayout and slot 2 becomes viewPager. Slot 0 is the
        // root.
        sViewsWithIds.put(2131558600, 1);
        sViewsWithIds.put(2131558601, 2);
    }

    public HpTaskFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag that bind() matched.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set. It sets the flags to 1 and requests a pass that
        // only resets them.
        invalidateAll();
    }

    public static HpTaskFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_hptask_0".equals(view.getTag())) {
            return new HpTaskFragmentBinding(bindingComponent, view);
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
        // Every variable id is refused, since this binding stores no values.
        return false;
    }
}
