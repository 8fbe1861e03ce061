/*
 * Binds a layout whose root LinearLayout holds a ViewPager and a tab title, and feeds two integer
 * variables, position and count, to ViewUtils.setSize on the pager. Each setter stores its value,
 * sets its dirty bit under the object lock, notifies its property id and requests a rebind.
 * executeBindings later takes and clears the bits, and it reapplies the size if any bit in 0x7 is
 * set. bind accepts only a root view tagged for this layout.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.lemon.handzb.util.ViewUtils;

public class FragmentThemeAbsorbFansBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that are looked up by resource id to their slot in the array mapBindings returns;
     * tabTitle goes in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_title, 2);
    }
    // views
    public final android.widget.TextView tabTitle;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.LinearLayout container;
    // variables
    private int mCount;
    private int mPosition;

    public FragmentThemeAbsorbFansBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // The 3 is the size of the returned array and must be larger than the highest slot used,
        // which is 2. A new view needs both a slot here and a larger count.
        final Object[] bindings = mapBindings(component, view, 3, includes, sViewsWithIds);
        this.tabTitle = (android.widget.TextView) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentThemeAbsorbFansBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_theme_absorb_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentThemeAbsorbFansBinding(component, view);
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above position (0x1) and count (0x2), and it lies inside
            // executeBindings' mask 0x7. The pager is therefore sized on the first pass even if
            // neither setter has been called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.mPosition;
        int count = this.mCount;
        // Position and count always go to ViewUtils.setSize together. For example, setCount(5)
        // alone gives flags 0x2, and the call still passes the current mPosition.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewUtils.setSize(this.viewPager, position, count);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): count
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 86:
                // The cast unboxes the Object, so a null or non-Integer value throws instead of
                // returning false. Only ids 86 and 17 are accepted; any other id returns false.
                setPosition((Integer) variable);
                return true;
            case 17:
                setCount((Integer) variable);
                return true;
        }
        return false;
    }
}
