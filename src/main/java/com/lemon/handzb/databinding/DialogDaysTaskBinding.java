/*
 * Holds the dialog layout's images, button, bar, frame and text views, cast from the nine slots
 * mapBindings returns, and pushes one String variable, title, into titleView. setTitle, or
 * setVariable with id 12, stores the text, raises dirty bit 1 and requests a rebind, while
 * invalidateAll raises bit 2. executeBindings snapshots and clears the flags under the lock, then
 * writes the title whenever either bit was set.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.hand.R;

public class DialogDaysTaskBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private String title;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;
    public final ImageView imageTop;
    public final ImageView imageLeft;
    public final Button confirmButton;
    public final LinearLayout buttonBar;
    public final FrameLayout contentFrame;
    public final ImageView imageRight;
    private final FrameLayout root;
    private final TextView titleView;
    public final TextView messageView;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots not listed here are 0, the root FrameLayout, and 1, titleView, which is the
        // only view that receives a bound value.
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.image_top, 3);
        sViewsWithIds.put(R.id.tetris_left, 4);
        sViewsWithIds.put(R.id.message_view, 5);
        sViewsWithIds.put(R.id.tetris_right, 6);
        sViewsWithIds.put(R.id.button_bar, 7);
        sViewsWithIds.put(R.id.image_top_days_task, 8);
    }

    public DialogDaysTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageTop = ((ImageView)bindings[3]);
        this.imageLeft = ((ImageView)bindings[4]);
        this.confirmButton = ((Button)bindings[8]);
        this.buttonBar = ((LinearLayout)bindings[7]);
        this.contentFrame = ((FrameLayout)bindings[2]);
        this.imageRight = ((ImageView)bindings[6]);
        this.root = ((FrameLayout)bindings[0]);
        this.root.setTag((Object)null);
        this.titleView = ((TextView)bindings[1]);
        this.titleView.setTag((Object)null);
        this.messageView = ((TextView)bindings[5]);
        setRootTag(root);
        this.invalidateAll();
    }

    public static DialogDaysTaskBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Rejects a view whose tag is not this layout's tag, and reports the actual tag (or null)
        // in the exception.
        if(!"layout/dialog_days_task_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new DialogDaysTaskBinding(component, view);
    }

    public void setTitle(String title) {
        this.title = title;
        // Raising the bit under the lock prevents it from being lost if executeBindings is
        // clearing the flags at the same moment.
        synchronized(this)
        {
            this.dirtyFlags |= 1L;
        }

        // Notifies listeners with the same id 12 that setVariable routes to this setter.
        this.notifyPropertyChanged(12);
        super.requestRebind();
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
        long longVal;
        // The flags are copied and cleared in one locked step, so a setter that runs during the
        // view update raises a fresh bit for the next pass.
        synchronized(this)
        {
            longVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        // 3 = 1 (title set) | 2 (invalidateAll). For example, the flags are 2 after construction,
        // 3 & 2 = 2, so the title is written even while it is still null.
        if(((3L & longVal) != 0L))
        {
            TextViewBindingAdapter.setText(this.titleView, title);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The cast throws ClassCastException for a non-String value; unknown ids fall through
            // to false.
            case 12:
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
