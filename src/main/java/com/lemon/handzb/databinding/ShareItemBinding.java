/*
 * Binds a share entry's single TextView to a label and to a drawable shown above that text.
 * setIcon() marks 0x1, setText() marks 0x2 and invalidateAll(), called at construction, marks 0x4.
 * executeBindings() takes the bits under the lock, writes the text on mask 0x6 and writes the top
 * drawable on mask 0x5.
 */
package com.lemon.handzb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ShareItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    private Drawable icon;
    private String text;
    private final TextView shareText;

    public ShareItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot only: the root itself is the TextView that both values are written to.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.shareText = (TextView) bindings[0];
        this.shareText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no observed fields are registered, so only the setters mark bits.
        return false;
    }
    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        Drawable iconJava = null;
        String textJava = null;

        iconJava = icon;
        textJava = text;

        // Example: after setIcon() alone, j is 0x1, which misses 0x6. The text is therefore not
        // rewritten and only the top drawable is replaced.
        if ((j & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.shareText, textJava);
        }
        if ((j & 0x5L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.shareText, iconJava);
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
    public static ShareItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareItemBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which matches both masks, so the next pass
            // rewrites both the text and the drawable.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 22:
                setIcon((Drawable) variable);
                return true;
            case 42:
                setText((String) variable);
                return true;
        }
        return false;
    }
}
