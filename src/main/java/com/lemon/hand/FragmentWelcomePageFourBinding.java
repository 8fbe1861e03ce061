package com.lemon.hand;

import android.databinding.ai;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FragmentWelcomePageFourBinding extends android.databinding.z {
    private static final ai includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentWelcomePageFourBinding(android.databinding.e_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }

    public static FragmentWelcomePageFourBinding bind(View view, android.databinding.e_2 bindingComponent) {
        if (!"layout/fragment_welcome_page_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWelcomePageFourBinding(bindingComponent, view);
    }

    @Override
    protected boolean a(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        f();
    }
}
