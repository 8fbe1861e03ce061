/*
 * Holds typed references to a layout with a LinearLayout root and nine ImageViews. mapBindings
 * resolves nine ids into slots 1 to 9, and the constructor copies each slot into its field.
 * Nothing is bound from data, so each rebind pass only resets the dirty flag, and callers drive
 * the images through the public fields.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class WelcomePageThreeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten slots in all: slot 0 for the root plus one per id. The first id is shared with the other
     * two pages and fills pageImageBack here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final ImageView pageImageBack;
    public final ImageView pageImageEighth;
    public final ImageView pageImageFifth;
    public final ImageView pageImageFourth;
    public final ImageView pageImageSecond;
    public final ImageView pageImageSeventh;
    public final ImageView pageImageSixth;
    public final ImageView pageImageThird;
    public final ImageView pageImageTop;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131558656, 1);
        sViewsWithIds.put(2131558663, 2);
        sViewsWithIds.put(2131558664, 3);
        sViewsWithIds.put(2131558665, 4);
        sViewsWithIds.put(2131558666, 5);
        sViewsWithIds.put(2131558667, 6);
        sViewsWithIds.put(2131558668, 7);
        sViewsWithIds.put(2131558669, 8);
        sViewsWithIds.put(2131558670, 9);
    }

    public WelcomePageThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.pageImageBack = (ImageView) bindings[1];
        // Field names do not follow slot order: pageImageTop is slot 2 and pageImageSecond is slot
        // 3.
        this.pageImageEighth = (ImageView) bindings[9];
        this.pageImageFifth = (ImageView) bindings[6];
        this.pageImageFourth = (ImageView) bindings[5];
        this.pageImageSecond = (ImageView) bindings[3];
        this.pageImageSeventh = (ImageView) bindings[8];
        this.pageImageSixth = (ImageView) bindings[7];
        this.pageImageThird = (ImageView) bindings[4];
        this.pageImageTop = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This read holds the same lock that invalidateAll and executeBindings hold when they
        // write the flag.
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
            // Setting bit 1 and requesting a rebind gives one pass, which only clears the bit
            // again.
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

    public static WelcomePageThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, null included, throws.
        if ("layout/fragment_welcome_page_three_0".equals(view.getTag())) {
            return new WelcomePageThreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
