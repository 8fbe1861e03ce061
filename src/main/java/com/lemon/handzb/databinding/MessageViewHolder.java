/*
 * Data binding for one message row with three views: the root layout, the message text and the
 * time text. setMessage and setTime store their value, set a dirty bit under the object's lock and
 * request a rebind. executeBindings takes a snapshot of the bits, clears them, and writes only the
 * views whose own bit or the full-rebind bit 0x4 is set. invalidateAll sets 0x4 so that the next
 * pass writes both views.
 */
package com.lemon.handzb.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one message row of item_layout_message. Bits: 0x1 message, 0x2 time, 0x4 full rebind.
 */
public class MessageViewHolder extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final TextView messageView;
    private final TextView timeView;
    // variables
    private String mMessage;
    private String mTime;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor then narrows this to 0x4 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MessageViewHolder(android.databinding.DataBindingComponent bindingComponent,
            View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped, and the casts below depend on their order of index 0 for the
        // root, 1 for the message and 2 for the time.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static MessageViewHolder bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not belong to this layout, so a wrong layout fails
        // here instead of at the casts.
        if (!"layout/item_layout_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageViewHolder(bindingComponent, view);
    }
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 57 and 6 are the same variable ids that setVariable dispatches on.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 57:
                setMessage((String) variable);
                return true;
            case 6:
                setTime((String) variable);
                return true;
        }
        // Any other variable id is reported as not handled.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = mMessage;
        String time = mTime;
        // Example: after only setMessage the bits are 0x1; 0x1 & 0x5 is non-zero, so the message
        // is written, while 0x1 & 0x6 is 0, so the time view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, time);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, but 0x4 already matches both view checks, so any
            // pending bits are covered.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
