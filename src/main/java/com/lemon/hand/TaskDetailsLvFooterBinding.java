/*
 * Shows a Spanned text in the footer's content TextView and holds references to a title, two icons
 * and a recycler view for callers to use. setText() stores the value, sets bit 1 and requests a
 * rebind, and invalidateAll() sets bit 2. Either bit makes executeBindings() write the text. A
 * null text is replaced by a string resource.
 */
package com.lemon.hand;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.handzb.widget.CustomRecycleView;

public class TaskDetailsLvFooterBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomRecycleView recyclerView;
    private Spanned text;
    public final ImageView bottomIcon;
    public final TextView titleView;
    public final ImageView topIcon;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView contentText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are reached by id and get no bound value; only slots 0 and 1 have their
        // tags cleared.
        sViewsWithIds.put(2131558740, 2);
        sViewsWithIds.put(2131558741, 3);
        sViewsWithIds.put(2131558742, 4);
        sViewsWithIds.put(2131558743, 5);
    }

    public TaskDetailsLvFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed objects and 6 view slots.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.mDirtyFlags = -1;
        this.titleView = (TextView) bindings[2];
        this.topIcon = (ImageView) bindings[5];
        this.bottomIcon = (ImageView) bindings[4];
        this.recyclerView = (CustomRecycleView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TaskDetailsLvFooterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/task_details_lv_footer_0".equals(view.getTag())) {
            return new TaskDetailsLvFooterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:"
                + view.getTag());
    }

    /**
     * The value is stored before bit 1 is set so the scheduled pass reads it. 31 is its id in
     * setVariable().
     */
    public void setText(Spanned text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Spanned text = this.text;
        // Typed as CharSequence so a Spanned passes through with its spans, while the null
        // fallback is a plain String.
        CharSequence textString = null;
        // Mask 3 is the text bit 1 or the full-rebind bit 2. For example, setText(null) gives
        // flags 1, and the TextView gets the resource string.
        if ((dirtyFlags & 3) != 0) {
            int textJavaLangStringNull = text == null ? 1 : 0;
            if ((dirtyFlags & 3) != 0) {
                if (textJavaLangStringNull != 0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (textJavaLangStringNull != 0) {
                textString = getRoot().getResources().getString(2131099904);
            } else {
                textString = text;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, textString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites pending bits with 2, which mask 3 still matches.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 31:
                setText((Spanned) variable);
                return true;
        }
        return false;
    }
}
