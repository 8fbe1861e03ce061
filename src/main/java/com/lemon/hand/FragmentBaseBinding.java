/*
 * Binds a title and a back-button flag into an included ToolbarLayoutBinding inside a LinearLayout
 * root. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and forwards only the changed values to the
 * toolbar. Bit 1 marks a change reported by the toolbar, 2 the back flag, 4 the title and 8 a full
 * invalidation. The constructor ends with invalidateAll, so the first pass pushes both values.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lemon.handzb.databinding.ToolbarLayoutBinding;

public class FragmentBaseBinding extends ViewDataBinding {
    /**
     * Size 2 matches the slot count later passed to mapBindings; the toolbar_layout include is
     * placed into bindings slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * Null because no view is located by id; the two slots come only from the root and the
     * include.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ToolbarLayoutBinding toolbarLayout;
    private boolean mShowBack;
    private String mTitle;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 8 before any
     * pass runs.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{2130968685});
    }

    public FragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, the toolbar include, which is why onFieldChange
        // only handles local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ToolbarLayoutBinding) bindings[1];
        // Records this binding on the root view so that later lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock because pending work inside the included toolbar also
        // counts, so a host flushing on this result does not miss toolbar updates.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Invalidating the include as well makes the next pass rebuild the toolbar's own values,
        // not just the two set here.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // No branch in executeBindings tests bit 1; it only marks this binding dirty,
                    // and the unconditional toolbar flush then carries the change.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 70 is the id that setVariable routes to setTitle, so observers of this binding hear the
        // same id.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setShowBack(boolean showBack) {
        this.mShowBack = showBack;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showBack = this.mShowBack;
        String title = this.mTitle;
        // 12 is 4|8, so the title is pushed after setTitle or a full invalidation. Example: if
        // only setTitle ran, the flags are 4; 4&12=4 sets the description, while 4&10=0 leaves
        // visibility untouched.
        if ((dirtyFlags & 12) != 0) {
            this.toolbarLayout.setDescription(title);
        }
        // 10 is 2|8, so the back flag is pushed after setShowBack or a full invalidation.
        if ((dirtyFlags & 10) != 0) {
            this.toolbarLayout.setVisible(showBack);
        }
        // The included toolbar binding is flushed on every pass
        this.toolbarLayout.executePendingBindings();
    }

    public static FragmentBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, a null tag included, falls through to
        // the RuntimeException.
        if ("layout/fragment_base_0".equals(view.getTag())) {
            return new FragmentBaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 70:
                setTitle((String) variable);
                return true;
            case 79:
                // A null Boolean throws NullPointerException when unboxed for setShowBack; unknown
                // ids return false.
                setShowBack((Boolean) variable);
                return true;
        }
        return false;
    }
}
