/*
 * Maps a layout with a LinearLayout root and four ImageViews into typed fields. The constructor
 * resolves the ids through mapBindings into slots 1 to 4. Without variables, executeBindings only
 * clears the bit set by invalidateAll.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class WelcomePageTwoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id shared with the other two page tables lands in slot 1 here too, and this class stores
     * that slot in pageImageTop.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final ImageView pageImageFourth;
    public final ImageView pageImageSecond;
    public final ImageView pageImageThird;
    public final ImageView pageImageTop;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131558656, 1);
        sViewsWithIds.put(2131558671, 2);
        sViewsWithIds.put(2131558672, 3);
        sViewsWithIds.put(2131558673, 4);
    }

    public WelcomePageTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The table fixes the slots: 4 for pageImageFourth, 2 for pageImageSecond and 3 for
        // pageImageThird.
        this.pageImageFourth = (ImageView) bindings[4];
        this.pageImageSecond = (ImageView) bindings[2];
        this.pageImageThird = (ImageView) bindings[3];
        this.pageImageTop = (ImageView) bindings[1];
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
        // Reading and clearing the flags under one lock keeps an invalidateAll that runs between
        // the read and the reset from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static WelcomePageTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or none, throws instead of being bound.
        if ("layout/fragment_welcome_page_two_0".equals(view.getTag())) {
            return new WelcomePageTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
