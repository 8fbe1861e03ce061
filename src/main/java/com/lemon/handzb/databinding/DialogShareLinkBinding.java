/*
 * Binds the share-link dialog. The copy and share buttons are exposed for callers to wire up, and
 * the link string is the one bound value, shown in linkView. setLink, or setVariable with id 12,
 * records the link, raises bit 1 and requests a rebind; the constructor's invalidateAll raises bit
 * 2. executeBindings writes the link whenever either bit was pending. getLink returns the stored
 * field, which can run ahead of the view until the rebind happens.
 */
package com.lemon.handzb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.hand.R;
import com.lemon.handzb.util.ViewUtils;

public class DialogShareLinkBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private String link;
    private long dirtyFlags = -1L;
    public final Button copyButton;
    public final Button shareButton;
    private final LinearLayout root;
    private final TextView linkView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the buttons have id entries; index 0 is the root and index 1 is linkView.
        sViewsWithIds.put(R.id.copy_button, 2);
        sViewsWithIds.put(R.id.share_button, 3);
    }

    public DialogShareLinkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.copyButton = ((Button)bindings[2]);
        this.shareButton = ((Button)bindings[3]);
        this.root = ((LinearLayout)bindings[0]);
        this.root.setTag((Object)null);
        this.linkView = ((TextView)bindings[1]);
        this.linkView.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void setLink(String link) {
        // The field is written before the dirty bit is raised, so the next pass reads the new
        // link.
        this.link = link;
        synchronized(this)
        {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static DialogShareLinkBinding bind(View view, android.databinding.DataBindingComponent component) {
        if(!"layout/dialog_share_link_0".equals(view.getTag()))
        {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
        return new DialogShareLinkBinding(component, view);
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

        String link = this.link;
        // Mask 3 = bit 1 (link changed) | bit 2 (full refresh). After construction the flags are
        // 2, so the first pass writes the link even if setLink was never called.
        if(((3L & longVal) != 0L))
        {
            ViewUtils.setText(this.linkView,link);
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
            // This assigns the flags rather than ORing them, so a pending link bit is dropped, but
            // bit 2 alone still forces the link write.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public String getLink() {
        return this.link;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A non-String value makes the cast throw; other ids return false.
            case 12:
                setLink((String) variable);
                return true;
        }
        return false;
    }
}
