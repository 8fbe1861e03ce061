package com.lemon.hand;

import android.databinding.ai;
import android.databinding.e_2;
import android.databinding.z;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds four id-mapped views in slots 1–4 under a FrameLayout in slot 0. No expressions are bound,
 * so mDirtyFlags is the only state.
 */
public class FragmentSignInBinding extends z {
    private static final ai sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dayText;
    private long mDirtyFlags = -1;
    private final FrameLayout rootFrame;
    public final LinearLayout rewardLayout;
    public final Button signButton;
    public final ImageView signIcon;

    static {
        // Slot numbers must match the casts in the constructor, e.g. slot 3 is signIcon.
        sViewsWithIds.put(2131558613, 1);
        sViewsWithIds.put(2131558614, 2);
        sViewsWithIds.put(2131558566, 3);
        sViewsWithIds.put(2131558615, 4);
    }

    public FragmentSignInBinding(e_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is one more than the highest slot index read, 4.
        Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.signButton = (Button) bindings[2];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.signIcon = (ImageView) bindings[3];
        this.rewardLayout = (LinearLayout) bindings[1];
        this.dayText = (TextView) bindings[4];
        a(root);
        invalidateAll();
    }

    public static FragmentSignInBinding bind(View view, e_2 bindingComponent) {
        // Any other tag, or none, throws RuntimeException.
        if ("layout/fragment_sign_in_0".equals(view.getTag())) {
            return new FragmentSignInBinding(bindingComponent, view);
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
