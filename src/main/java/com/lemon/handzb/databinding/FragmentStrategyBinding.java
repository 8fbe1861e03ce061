/*
 * Wraps a layout whose root is a NestedScrollView holding one LinearLayout, and exposes that inner
 * layout to callers. The constructor maps a two-slot array, clears the root's tag, links the root
 * to this binding and forces a refresh through invalidateAll. The layout has no variables or
 * observed fields, so executeBindings only resets dirtyFlags and a rebind never changes any view.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lemon.hand.R;

public class FragmentStrategyBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    public final LinearLayout linearLayout;
    private final NestedScrollView scrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        // The LinearLayout takes index 1; index 0 is the scroll view root, which needs no id
        // entry.
        sViewsWithIds.put(R.id.linear_layout, 1);
    }

    public FragmentStrategyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.linearLayout = ((LinearLayout)bindings[1]);
        this.scrollView = ((NestedScrollView)bindings[0]);
        this.scrollView.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentStrategyBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws when the view's tag is not this layout's tag; the message shows the tag found, or
        // null.
        if(!"layout/fragment_strategy_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new FragmentStrategyBinding(component, view);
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
        // No variables exist, so every id is refused with false.
        return false;
    }
}
