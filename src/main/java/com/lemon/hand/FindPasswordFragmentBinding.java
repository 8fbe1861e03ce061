/*
 * Binds a layout of a LinearLayout root, a TextView, a Button and four EditTexts, with no
 * variables or observed fields. The static table tells mapBindings() which view ids to collect and
 * which array slot each one fills, and the constructor then casts each slot to its field. A pass
 * does nothing but clear the dirty flags, so the binding only hands these views to its caller.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FindPasswordFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView messageText;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final Button submitButton;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final EditText passwordEdit;
    public final EditText confirmPasswordEdit;

    static {
        // Each entry pairs a view id with its index in the bindings array. Index 0 is left for the
        // root layout.
        sViewsWithIds.put(2131558536, 1);
        sViewsWithIds.put(2131558593, 2);
        sViewsWithIds.put(2131558594, 3);
        sViewsWithIds.put(2131558595, 4);
        sViewsWithIds.put(2131558596, 5);
        sViewsWithIds.put(2131558597, 6);
    }

    public FindPasswordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids above. Each cast below must match the type
        // of the view at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.messageText = (TextView) bindings[3];
        this.submitButton = (Button) bindings[6];
        this.phoneEdit = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind() checked, once mapping is done.
        this.rootLayout.setTag(null);
        this.codeEdit = (EditText) bindings[5];
        this.passwordEdit = (EditText) bindings[4];
        this.confirmPasswordEdit = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FindPasswordFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_find_password_0".equals(view.getTag())) {
            return new FindPasswordFragmentBinding(bindingComponent, view);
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
            // Reading and clearing the flags under one lock means a bit set after the snapshot
            // survives for the next pass. There are no values to apply.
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
