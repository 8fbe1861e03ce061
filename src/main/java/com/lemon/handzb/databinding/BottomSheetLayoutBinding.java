/*
 * Holds typed references to the bottom sheet layout's views. The constructor asks mapBindings for
 * a three-slot array and casts each slot, then invalidateAll raises the dirty flag and requests a
 * rebind. The layout has no variables, so executeBindings only clears the flags and setVariable
 * rejects every id. After construction, dirtyFlags is read or written only inside
 * synchronized(this) blocks, which is how setters on any thread and the rebind pass agree on what
 * is pending.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lemon.hand.R;

public class BottomSheetLayoutBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;
    public final Button button;
    public final ListView listView;
    private final FrameLayout frameLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0, the root FrameLayout, needs
        // no entry.
        sViewsWithIds.put(R.id.bottom_sheet_list, 1);
        sViewsWithIds.put(R.id.list_view, 2);
    }

    public BottomSheetLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.button = ((Button)bindings[1]);
        this.listView = ((ListView)bindings[2]);
        this.frameLayout = ((FrameLayout)bindings[0]);
        this.frameLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static BottomSheetLayoutBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, including null (appended
        // as the text null), throws.
        if(!"layout/bottom_sheet_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new BottomSheetLayoutBinding(component, view);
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
        return false;
    }
}
