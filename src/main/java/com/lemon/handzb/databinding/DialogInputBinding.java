/*
 * Exposes the input dialog's content layout, two buttons and edit field as fields cast from the
 * five-slot array that mapBindings returns. No variables are bound: executeBindings only clears
 * dirtyFlags, setVariable refuses every id, and onFieldChange reports no change. The class
 * therefore serves as a typed view holder whose only state is the pending-rebind flag raised by
 * invalidateAll.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lemon.hand.R;

public class DialogInputBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    public final LinearLayout contentLayout;
    public final Button cancelButton;
    public final Button confirmButton;
    private final LinearLayout root;
    public final EditText inputField;

    static {
        sViewsWithIds = new SparseIntArray();
        // inputField is the view filed under slot 1, the first id listed here; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.end, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    public DialogInputBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentLayout = ((LinearLayout)bindings[2]);
        this.cancelButton = ((Button)bindings[3]);
        this.confirmButton = ((Button)bindings[4]);
        this.root = ((LinearLayout)bindings[0]);
        this.root.setTag((Object)null);
        this.inputField = ((EditText)bindings[1]);
        setRootTag(root);
        this.invalidateAll();
    }

    public static DialogInputBinding bind(View view, android.databinding.DataBindingComponent component) {
        // The tag check stops a view inflated from a different layout from being bound; the
        // message appends the tag that was found.
        if(!"layout/dialog_input_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new DialogInputBinding(component, view);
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
        // Copying and zeroing the flags under the lock is all a pass does, and that is enough to
        // make hasPendingBindings return false afterwards.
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
            // Bit 1 is the only flag this class uses, and it stands for a full refresh.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
