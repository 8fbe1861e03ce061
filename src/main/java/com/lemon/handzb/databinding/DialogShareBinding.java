/*
 * Binds the share dialog layout, holding its text, grid and root views, and pushes one String
 * variable, title, into titleView through ViewUtils.setText. setTitle, or setVariable with id 58,
 * saves the value, sets dirty bit 1 and asks for a rebind; invalidateAll, which the constructor
 * runs, sets bit 2. Each executeBindings pass snapshots and clears the flags under the instance
 * lock, then rewrites the title when either bit is present.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.lemon.hand.R;
import com.lemon.handzb.util.ViewUtils;

public class DialogShareBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private String title;
    private long dirtyFlags = -1L;
    public final TextView descriptionView;
    private final FrameLayout root;
    public final GridView gridView;
    public final TextView titleView;
    public final TextView cancelView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 0 (root) and 1 (titleView) are absent here; the three ids listed fill indices 2
        // to 4.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.grid_view, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }

    public DialogShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // descriptionView is the TextView at index 4, which is registered under the toolbar title
        // id.
        this.descriptionView = ((TextView)bindings[4]);
        this.root = ((FrameLayout)bindings[0]);
        this.root.setTag((Object)null);
        this.gridView = ((GridView)bindings[3]);
        this.titleView = ((TextView)bindings[1]);
        this.titleView.setTag((Object)null);
        this.cancelView = ((TextView)bindings[2]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this)
        {
            // A bitwise OR keeps bit 2 if the refresh requested by invalidateAll is still pending.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    public static DialogShareBinding bind(View view, android.databinding.DataBindingComponent component) {
        if(!"layout/dialog_share_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new DialogShareBinding(component, view);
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
        synchronized(this)
        {
            longVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        // Mask 3 covers both bits. After setTitle alone the flags are 1, 3 & 1 = 1, and the title
        // is written; with no bits set, the view is left alone.
        if(((3L & longVal) != 0L))
        {
            ViewUtils.setText(this.titleView,title);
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
        // Any id other than 58 returns false, which tells the caller the variable was not
        // consumed.
        switch (variableId) {
            case 58:
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
