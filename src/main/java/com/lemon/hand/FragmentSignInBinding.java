/*
 * Binds a layout with a FrameLayout root, a LinearLayout, a Button, an ImageView and a TextView,
 * exposing the four inner views as public fields. It has no variables or observed fields.
 * mapBindings() collects the views by the ids in the static table and the constructor casts each
 * slot. executeBindings() only clears the dirty flags, so every update to these views is left to
 * the caller.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentSignInBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dayText;
    private long mDirtyFlags = -1;
    private final FrameLayout rootFrame;
    public final LinearLayout rewardLayout;
    public final Button signButton;
    public final ImageView signIcon;

    static {
        // These ids fill slots 1 to 4. Slot 0 is the root FrameLayout, which makes the five slots
        // passed to mapBindings().
        sViewsWithIds.put(2131558613, 1);
        sViewsWithIds.put(2131558614, 2);
        sViewsWithIds.put(2131558566, 3);
        sViewsWithIds.put(2131558615, 4);
    }

    public FragmentSignInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.signButton = (Button) bindings[2];
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's layout tag, which bind() matched, once the views are mapped.
        this.rootFrame.setTag(null);
        this.signIcon = (ImageView) bindings[3];
        this.rewardLayout = (LinearLayout) bindings[1];
        this.dayText = (TextView) bindings[4];
        setRootTag(root);
        // Sets the flags to 1 and requests a pass, which clears them. Until that pass runs,
        // hasPendingBindings() returns true.
        invalidateAll();
    }

    public static FragmentSignInBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, ends in a RuntimeException that carries the tag found.
        if ("layout/fragment_sign_in_0".equals(view.getTag())) {
            return new FragmentSignInBinding(bindingComponent, view);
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
        // There are no variables, so every id is rejected with false.
        return false;
    }
}
