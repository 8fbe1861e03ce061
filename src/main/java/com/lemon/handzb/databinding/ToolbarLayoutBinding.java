/*
 * Binds a toolbar layout with two variables: a visibility flag that shows or hides the whole
 * RelativeLayout root, and a description string shown in subtitleView. setVisible and
 * setDescription store the value, set bit 1 or bit 2 respectively and request a rebind;
 * invalidateAll sets bit 4 for a full refresh. executeBindings copies and clears the flags under
 * the lock, then applies the visibility and subtitle only when their bit or bit 4 is present. The
 * title and icon views are exposed unbound for callers.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.hand.R;
import com.lemon.handzb.util.ViewUtils;

public class ToolbarLayoutBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to false, so the full refresh in the constructor's first pass sets the toolbar to
     * GONE until setVisible(true) is called.
     */
    private boolean visible;
    private String description;
    private long dirtyFlags = -1L;
    public final TextView titleView;
    private final RelativeLayout layout;
    public final ImageView iconView;
    public final TextView subtitleView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is subtitleView and index 0 is the root; neither needs an id entry.
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    public ToolbarLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleView = ((TextView)bindings[3]);
        this.layout = ((RelativeLayout)bindings[0]);
        this.layout.setTag((Object)null);
        this.iconView = ((ImageView)bindings[2]);
        this.subtitleView = ((TextView)bindings[1]);
        this.subtitleView.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ToolbarLayoutBinding bind(View view, android.databinding.DataBindingComponent component) {
        if(!"layout/toolbar_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new ToolbarLayoutBinding(component, view);
    }

    public void setDescription(String descption) {
        this.description = descption;
        synchronized(this)
        {
            this.dirtyFlags |= 2L;
        }

        // Notifies with id 70, the same id that setVariable sends to this setter.
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this)
        {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(79);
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
        synchronized(this)
        {
            longVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean visible = this.visible;
        String subtitle = this.description;
        int visibleFlag = 0;
        // Mask 5 = bit 1 (visible) | bit 4 (full refresh).
        if(((5L & longVal) != 0L))
        {
            if(((5L & longVal) != 0L))
            {
                if(visible)
                {
                    longVal |= 16L;
                }
                else 
                {
                    longVal |= 8L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, setVisible(false) leaves the
            // flags at 1, 5 & 1 = 1, and the root is hidden.
            visibleFlag = visible?0:8;
        }

        if(((5L & longVal) != 0L))
        {
            ViewUtils.setVisibility(this.layout, visibleFlag);
        }

        // Mask 6 = bit 2 (description) | bit 4, so a visibility change alone leaves the subtitle
        // untouched.
        if(((6L & longVal) != 0L))
        {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
            // Assignment, not OR, replaces any pending bits; bit 4 alone still triggers every
            // update.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 70:
                setDescription((String) variable);
                return true;
            case 79:
                // A null Boolean throws on unboxing; an unknown id returns false.
                setVisible((Boolean) variable);
                return true;
        }
        return false;
    }
}
