package com.lemon.hand;

import android.databinding.ai;
import android.databinding.e_2;
import android.databinding.z;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds a single FrameLayout. There are no id-mapped views and no expressions.
 */
public class ActivityHandleMainBinding extends z {
    private static final ai sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    private long mDirtyFlags = -1;

    public ActivityHandleMainBinding(e_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 1 matches the single slot read, 0.
        this.container = (FrameLayout) a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.container.setTag(null);
        a(root);
        invalidateAll();
    }

    public static ActivityHandleMainBinding bind(View view, e_2 bindingComponent) {
        // A view with any other tag, or none, throws.
        if ("layout/activity_handle_main_0".equals(view.getTag())) {
            return new ActivityHandleMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // Assigns bit 1, the only flag this class uses.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }
}
