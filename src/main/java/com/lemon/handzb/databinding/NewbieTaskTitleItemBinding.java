/*
 * Binds a RelativeLayout that holds an icon, a button, a title and an arrow. The icon resource,
 * title text and button visibility each come from a setter, and the arrow image is exposed for
 * callers. Each setter stores its value, ORs its own dirty bit (1 icon, 2 title, 4 visible) and
 * requests a rebind, while invalidateAll sets bit 8 to mean everything. executeBindings snapshots
 * and clears the flags, then updates only the views whose bit, or bit 8, was set, so repeated
 * rebinds touch just what changed.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.hand.R;
import com.lemon.handzb.util.ImageUtils;
import com.lemon.handzb.util.ViewUtils;

public class NewbieTaskTitleItemBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private String title;
    private boolean visible;
    /**
     * Holds the drawable resource id that setIcon stores and executeBindings passes to ImageUtils.
     */
    private int position;
    private long dirtyFlags = -1L;
    public final Button button;
    public final ImageView icon;
    private final RelativeLayout container;
    private final TextView titleView;
    public final ImageView arrowImage;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the arrow image has an id entry; indices 0 to 3 are the container, icon, button and
        // title view.
        sViewsWithIds.put(R.id.arrow_image, 4);
    }

    public NewbieTaskTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = ((Button)bindings[2]);
        this.button.setTag((Object)null);
        this.icon = ((ImageView)bindings[1]);
        this.icon.setTag((Object)null);
        this.container = ((RelativeLayout)bindings[0]);
        this.container.setTag((Object)null);
        this.titleView = ((TextView)bindings[3]);
        this.titleView.setTag((Object)null);
        this.arrowImage = ((ImageView)bindings[4]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this)
        {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this)
        {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    public static NewbieTaskTitleItemBinding bind(View view, android.databinding.DataBindingComponent component) {
        if(!"layout/newbie_task_title_item_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new NewbieTaskTitleItemBinding(component, view);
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

        int imgRes = this.position;
        String title = this.title;
        boolean visible = this.visible;
        int visibleFlag = 0;

        // Mask 12 = bit 4 (visible changed) | bit 8 (full refresh).
        if(((12L & longVal) != 0L))
        {
            if(((12L & longVal) != 0L))
            {
                if(visible)
                {
                    longVal |= 32L;
                }
                else
                {
                    longVal |= 16L;
                }
            }

            // Maps to View.VISIBLE (0) when true and View.GONE (8) when false, so a hidden button
            // takes no space in the layout.
            visibleFlag = visible?0:8;
        }
        if(((12L & longVal) != 0L))
        {
            ViewUtils.setVisibility(this.button, visibleFlag);
        }

        // Mask 9 = bit 1 (icon) | bit 8; ImageUtils skips setImageResource when the icon's tag
        // already holds the same id.
        if(((9L & longVal) != 0L))
        {
            // Before any setIcon call the id is 0, and the first pass still passes it through,
            // because the constructor cleared the icon's tag to null.
            ImageUtils.setImageResourceIfChanged(this.icon, imgRes);
        }

        // Mask 10 = bit 2 (title) | bit 8. For example, after only setTitle the flags are 2 and 10
        // & 2 = 2, so only the title view is rewritten.
        if(((10L & longVal) != 0L))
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

    public void setIcon(int imgRes) {
        this.position = imgRes;
        synchronized(this)
        {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this)
        {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 70:
                setTitle((String) variable);
                return true;
            case 54:
                // A null Boolean or Integer fails on unboxing, and a value of the wrong type fails
                // the cast.
                setVisible((Boolean) variable);
                return true;
            case 22:
                setIcon((Integer) variable);
                return true;
        }
        return false;
    }
}
