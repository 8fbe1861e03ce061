/*
 * Data-binding class for the fragment_add_v_share_details layout that exposes the share button and
 * web view and has no variables. The constructor maps the view tree into a three-slot array,
 * clears the root's tag, stores the binding on the root and requests a first rebind. Because no
 * expressions exist, executeBindings only resets the dirty flags, and setVariable and
 * onFieldChange always report false.
 */
package com.lemon.hand;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

public class FragmentAddVShareDetailsBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.share_button, 1);
        // Slot 1 is the share button and slot 2 the web view; slot 0 is the root FrameLayout,
        // which has no id entry.
        viewsWithIds.put(R.id.web_view, 2);
    }

    public final Button shareButton;
    public final WebView webView;
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, which stays pending
     * until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public FragmentAddVShareDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.shareButton = (Button) bindings[1];
        this.webView = (WebView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentAddVShareDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's, including an untagged one, makes bind throw a
        // RuntimeException that reports the tag.
        if (!"layout/fragment_add_v_share_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddVShareDetailsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
