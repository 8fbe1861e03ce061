/*
 * Exposes five TextViews of a LinearLayout-rooted layout as public fields, while the root stays
 * private. The id table places the five views in slots 1 to 5, and the constructor stores each
 * slot in its field. No expressions are bound, so executeBindings only resets the dirty flag and
 * setVariable accepts no id.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WithdrawBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids give slots 1 to 5; with the root at slot 0, that makes the 6 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView accountText;
    public final TextView amountText;
    public final TextView feeText;
    private final LinearLayout rootLayout;
    public final TextView statusText;
    public final TextView titleText;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131558674, 1);
        sViewsWithIds.put(2131558675, 2);
        sViewsWithIds.put(2131558676, 3);
        sViewsWithIds.put(2131558677, 4);
        sViewsWithIds.put(2131558678, 5);
    }

    public WithdrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // amountText comes from slot 5 and accountText from slot 1, matching the last and first
        // table entries.
        this.amountText = (TextView) bindings[5];
        this.accountText = (TextView) bindings[1];
        this.feeText = (TextView) bindings[4];
        this.statusText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 1 and schedules one pass, which only clears that bit again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static WithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from other layouts, as well as untagged ones, with
        // a RuntimeException.
        if ("layout/fragment_withdraw_0".equals(view.getTag())) {
            return new WithdrawBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
