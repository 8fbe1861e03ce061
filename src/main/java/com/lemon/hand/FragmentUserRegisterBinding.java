/*
 * Data-binding class for the fragment_user_register layout. Besides exposing its views, it binds
 * one variable, registerMode, which picks the action button's text. setRegisterMode or
 * setVariable(33, ...) marks bit 0x1 dirty and requests a rebind; invalidateAll uses bit 0x2.
 * executeBindings takes and clears the flags under the lock, then sets the button text whenever
 * either bit was set.
 */
package com.lemon.hand;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentUserRegisterBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids map to slots 2 through 8; slot 0 is the root and slot 1, the action button, has no
        // id entry.
        viewsWithIds.put(R.id.icon_view, 2);
        viewsWithIds.put(R.id.row_one, 3);
        viewsWithIds.put(R.id.country_code, 4);
        viewsWithIds.put(R.id.display_name, 5);
        viewsWithIds.put(R.id.row_two, 6);
        viewsWithIds.put(R.id.display_mobile, 7);
        viewsWithIds.put(R.id.row_three, 8);
    }

    public final Button actionButton;
    public final ImageView iconView;
    public final EditText inputOne;
    public final EditText inputThree;
    public final EditText inputTwo;
    public final LinearLayout rowContainer;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final TextView titleText;
    private boolean registerMode;
    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves only 0x2, so the
     * first pass writes the button text.
     */
    private long dirtyFlags = -1;

    public FragmentUserRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        // Fields follow slots, not id names: titleText is slot 5 (display_name), inputOne slot 4
        // (country_code), inputTwo slot 7 (display_mobile) and inputThree slot 8 (row_three).
        this.titleText = (TextView) bindings[5];
        this.actionButton = (Button) bindings[1];
        // Tags are cleared on the two views without an id entry, slot 1 and the root in slot 0.
        this.actionButton.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.inputOne = (EditText) bindings[4];
        this.rowOne = (LinearLayout) bindings[3];
        this.rowContainer = (LinearLayout) bindings[0];
        this.rowContainer.setTag(null);
        this.inputTwo = (EditText) bindings[7];
        this.rowTwo = (LinearLayout) bindings[6];
        this.inputThree = (EditText) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentUserRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserRegisterBinding(bindingComponent, view);
    }

    public void setRegisterMode(boolean registerMode) {
        this.registerMode = registerMode;
        synchronized (this) {
            // ORed in so a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 0x1;
        }
        // Notifies observers of property id 33, the same id that setVariable accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String stringValRegisterModeRegisterCommandCommand = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are taken, so a value set just before this pass is used here.
        boolean registerMode = this.registerMode;

        // Mask 0x3 covers both the variable bit and the invalidate bit; either one leads to the
        // same text update.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (registerMode) {
                    // Records the branch in the local flags only: 0x8 for register, 0x4 for
                    // binding.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (registerMode) {
                // For example, setRegisterMode(true) sets 0x1, and the next pass shows
                // R.string.action_register; with the default false, the first pass shows
                // R.string.action_binding.
                stringValRegisterModeRegisterCommandCommand = getRoot().getResources().getString(R.string.action_register);
            } else {
                stringValRegisterModeRegisterCommandCommand = getRoot().getResources().getString(R.string.action_binding);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, stringValRegisterModeRegisterCommandCommand);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1. That is harmless because
            // executeBindings treats both bits the same.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 33:
                // The cast and unboxing throw on a non-Boolean or null value.
                setRegisterMode((Boolean) variable);
                return true;
        }
        return false;
    }
}
