/*
 * Wraps the views of a LinearLayout-rooted layout: an inner LinearLayout, three TextViews, an
 * ImageView and a Button. The constructor maps six ids to slots 1 to 6 and stores each slot in its
 * field. There are no variables, so setVariable rejects every id and executeBindings merely clears
 * the bit that invalidateAll set.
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

public class FragmentFansBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This id-to-slot table is read by mapBindings; its 6 entries plus the root slot make the 7
     * passed there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button actionButton;
    public final ImageView avatarImage;
    public final LinearLayout contentLayout;
    public final TextView countText1;
    public final TextView countText2;
    public final TextView nameText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131558584, 1);
        sViewsWithIds.put(2131558585, 2);
        sViewsWithIds.put(2131558586, 3);
        sViewsWithIds.put(2131558587, 4);
        sViewsWithIds.put(2131558588, 5);
        sViewsWithIds.put(2131558589, 6);
    }

    public FragmentFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields follow the slot rule: the id mapped to 5 lands in avatarImage, and the one mapped
        // to 1 lands in contentLayout.
        this.avatarImage = (ImageView) bindings[5];
        this.actionButton = (Button) bindings[6];
        this.nameText = (TextView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText1 = (TextView) bindings[3];
        this.countText2 = (TextView) bindings[4];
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
        // requestRebind schedules a pass, and because executeBindings writes nothing, that pass
        // only zeroes the flags.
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

    public static FragmentFansBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout from being cast into these fields.
        if ("layout/fragment_fans_0".equals(view.getTag())) {
            return new FragmentFansBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
