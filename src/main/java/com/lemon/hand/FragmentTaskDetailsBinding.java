/*
 * Holds direct references to a button and a list view in a fragment layout and binds no data to
 * them. Both views are reached by id into slots 1 and 2, and only the root layout's tag is
 * cleared. executeBindings() just clears the pending flag, so callers work with actionButton and
 * taskListView directly.
 */
package com.lemon.hand;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

public class FragmentTaskDetailsBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final ListView taskListView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558618, 1);
        sViewsWithIds.put(2131558619, 2);
    }

    public FragmentTaskDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed objects and 3 view slots: the root at 0, the list at 1 and the button at 2.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.mDirtyFlags = -1;
        this.actionButton = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskListView = (ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any tag other than the layout marker, null included, throws with that tag in the message.
     */
    public static FragmentTaskDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_task_details_0".equals(view.getTag())) {
            return new FragmentTaskDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:"
                + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Clearing the flags makes hasPendingBindings() report false until markDirty
        // runs again.
        synchronized (this) {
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

    /**
     * Bit 1 is the only flag, and it keeps hasPendingBindings() true until the next pass clears
     * it.
     */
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
