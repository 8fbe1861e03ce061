/*
 * Gives typed access to the views of a layout rooted at a NestedScrollView: a title TextView, four
 * label TextViews, an ImageView, two BetLotteryRollview widgets and a BetAwardHistory widget.
 * mapBindings walks the tree once with the id table, and the constructor copies each resulting
 * slot into its field. There are no variables or expressions, so executeBindings only resets the
 * dirty flag and all content is set by callers through the public fields.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.handzb.widget.bet.BetAwardHistory;
import com.lemon.handzb.widget.bet.BetLotteryRollview;

public class FragmentDaysBetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine id entries map to slots 1 to 9; slot 0 is the root, which gives the 10 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final BetAwardHistory awardHistory;
    public final ImageView iconImage;
    public final TextView label1Text;
    public final TextView label2Text;
    public final TextView label3Text;
    public final TextView label4Text;
    public final BetLotteryRollview rollviewFirst;
    public final BetLotteryRollview rollviewSecond;
    public final TextView titleText;
    private final NestedScrollView rootScrollView;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131558575, 1);
        sViewsWithIds.put(2131558576, 2);
        sViewsWithIds.put(2131558577, 3);
        sViewsWithIds.put(2131558578, 4);
        sViewsWithIds.put(2131558579, 5);
        sViewsWithIds.put(2131558580, 6);
        sViewsWithIds.put(2131558581, 7);
        sViewsWithIds.put(2131558582, 8);
        sViewsWithIds.put(2131558583, 9);
    }

    public FragmentDaysBetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Field order and slot numbers differ because the table decides them: titleText takes slot
        // 5 and label1Text slot 1. Adding a view therefore means adding a table entry and raising
        // the slot count together.
        this.titleText = (TextView) bindings[5];
        this.awardHistory = (BetAwardHistory) bindings[9];
        this.iconImage = (ImageView) bindings[2];
        this.label1Text = (TextView) bindings[1];
        this.label2Text = (TextView) bindings[4];
        this.label3Text = (TextView) bindings[3];
        this.label4Text = (TextView) bindings[6];
        this.rollviewFirst = (BetLotteryRollview) bindings[7];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // The root's plain tag held the layout marker that bind checks; it is cleared once mapping
        // is done.
        this.rootScrollView.setTag(null);
        this.rollviewSecond = (BetLotteryRollview) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until the first pass runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentDaysBetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated with this layout's tag is accepted; anything else, a null tag
        // included, throws.
        if ("layout/fragment_days_bet_0".equals(view.getTag())) {
            return new FragmentDaysBetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
