/*
 * Holds typed references to the views of a LinearLayout-rooted layout: one Button, one ImageView
 * and six TextViews, none carrying binding expressions. The constructor locates each view through
 * mapBindings using the id-to-slot table and copies each slot into its field. executeBindings only
 * clears the dirty flags, so this class never writes to these views; callers fill them through the
 * public fields.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentBaskSingleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the 8 entries
     * need the 9 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final ImageView iconImage;
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView label1Text;
    public final TextView label2Text;
    public final TextView label3Text;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131558566, 1);
        sViewsWithIds.put(2131558567, 2);
        sViewsWithIds.put(2131558568, 3);
        sViewsWithIds.put(2131558569, 4);
        sViewsWithIds.put(2131558570, 5);
        sViewsWithIds.put(2131558571, 6);
        sViewsWithIds.put(2131558572, 7);
        sViewsWithIds.put(2131558573, 8);
    }

    public FragmentBaskSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots are assigned by the table, not by field order: the id mapped to 8 becomes
        // submitButton, and the one mapped to 5 becomes label3Text.
        this.submitButton = (Button) bindings[8];
        this.label1Text = (TextView) bindings[6];
        this.label2Text = (TextView) bindings[7];
        this.label3Text = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.infoText1 = (TextView) bindings[2];
        this.infoText2 = (TextView) bindings[3];
        this.infoText3 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only until the first executeBindings pass clears the bit set by
            // invalidateAll, because no setter ever sets a bit again.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses; it exists to schedule and mark one rebind
            // pass.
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

    public static FragmentBaskSingleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; a mismatched or null tag throws
        // instead of producing wrongly cast fields.
        if ("layout/fragment_bask_single_0".equals(view.getTag())) {
            return new FragmentBaskSingleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as unhandled.
        return false;
    }
}
