/*
 * Exposes the seven ImageViews and the LinearLayout root of a layout as typed public fields. The
 * constructor runs mapBindings once with the id table and assigns each slot to its field. There
 * are no variables or expressions, so executeBindings only clears the flag and setVariable always
 * returns false.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class WelcomePageOneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 7; the first id also appears in the other two page tables, where it
     * likewise lands in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final ImageView pageImageBack;
    public final ImageView pageImageBottom;
    public final ImageView pageImageCenter;
    public final ImageView pageImageExtra;
    public final ImageView pageImageLeft;
    public final ImageView pageImageRight;
    public final ImageView pageImageTop;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131558656, 1);
        sViewsWithIds.put(2131558657, 2);
        sViewsWithIds.put(2131558658, 3);
        sViewsWithIds.put(2131558659, 4);
        sViewsWithIds.put(2131558660, 5);
        sViewsWithIds.put(2131558661, 6);
        sViewsWithIds.put(2131558662, 7);
    }

    public WelcomePageOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slots map to fields through the table: slot 1 is pageImageBack, while the left, right
        // and top images take slots 4, 3 and 2.
        this.pageImageBack = (ImageView) bindings[1];
        this.pageImageBottom = (ImageView) bindings[5];
        this.pageImageCenter = (ImageView) bindings[6];
        this.pageImageExtra = (ImageView) bindings[7];
        this.pageImageLeft = (ImageView) bindings[4];
        this.pageImageRight = (ImageView) bindings[3];
        this.pageImageTop = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared once mapping no longer needs it.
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
            // Only bit 1 is ever set, and only here, so hasPendingBindings turns false after the
            // first pass.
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

    public static WelcomePageOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Mismatched or null tags throw rather than producing fields cast from the wrong layout.
        if ("layout/fragment_welcome_page_one_0".equals(view.getTag())) {
            return new WelcomePageOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
