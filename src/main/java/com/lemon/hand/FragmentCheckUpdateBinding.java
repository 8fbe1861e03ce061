/*
 * Binds one string, mVersionName, into a TextView inside a LinearLayout root. setVersionName (or
 * setVariable with id 85) stores the string, sets bit 1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and writes the text when bit 1 or the
 * full-invalidation bit 2 is set.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentCheckUpdateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because there is no id table; both views are found only through their binding tags,
     * which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView versionText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    private String mVersionName;

    public FragmentCheckUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.versionText = (TextView) bindings[1];
        // The tag has served its purpose once mapBindings has found the view, so it is reset to
        // null.
        this.versionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Bit 2 stands for a full refresh, so the first pass writes mVersionName even though
            // no setter has run and it is still null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setVersionName(String versionName) {
        this.mVersionName = versionName;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String versionName = this.mVersionName;
        // 3 is 1|2. Example: after setVersionName alone the flags are 1 and 1&3=1; after the
        // constructor alone they are 2 and 2&3=2; in both cases the text is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionName);
        }
    }

    public static FragmentCheckUpdateBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_check_update_0".equals(view.getTag())) {
            return new FragmentCheckUpdateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value for id 85 throws ClassCastException; any other id returns false.
        switch (variableId) {
            case 85:
                setVersionName((String) variable);
                return true;
        }
        return false;
    }
}
