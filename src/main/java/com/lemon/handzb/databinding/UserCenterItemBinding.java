/*
 * Binds a user-center row: a drawable shown in an ImageView and a name shown in a TextView.
 * setName() marks 0x1 and setAvatar() marks 0x2 in dirtyFlags, and each then requests a rebind.
 * invalidateAll(), called by the constructor, marks 0x4. executeBindings() takes and clears the
 * bits under the lock, writes the image on mask 0x6 and writes the name on mask 0x5.
 */
package com.lemon.handzb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UserCenterItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts all-ones; the constructor's invalidateAll() replaces it with 0x4 before the first
     * pass.
     */
    private long dirtyFlags = -1L;
    private String name;
    private Drawable avatar;
    private final LinearLayout rootLayout;
    private final ImageView avatarView;
    private final TextView nameView;

    public UserCenterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout at 0, the avatar at 1 and the name at 2. No views come from
        // the id table, which is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setName(String Name) {
        this.name = Name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setAvatar(Drawable Avatar) {
        this.avatar = Avatar;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public static UserCenterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's string, a null tag included, throws RuntimeException
        // instead of building a binding.
        if (!"layout/item_layout_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserCenterItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        String nameString = null;
        Drawable avatarJava = null;

        nameString = name;
        avatarJava = avatar;

        // Example: setName() alone gives j = 0x1, which misses 0x6, so the avatar drawable is left
        // as it is and only the name is written.
        if ((j & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, avatarJava);
        }
        if ((j & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4 alone, replacing any pending bits. It matches both masks in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 67:
                setName((String) variable);
                return true;
            case 15:
                setAvatar((Drawable) variable);
                return true;
        }
        return false;
    }
}
