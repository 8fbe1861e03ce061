/*
 * Drives seven child bindings of one item layout, plus a few plain views, from sixteen stored
 * values. Each setter stores its value, sets its own bit in mDirtyFlags under the object lock,
 * notifies property listeners and requests a pass, and setVariable() routes the same sixteen ids
 * to those setters. executeBindings() snapshots and clears the flags. It then pushes each value
 * whose bit, or the full-rebind bit, is set into its child item, or for the padding value into
 * headerLayout's height, and finally runs every child's pending bindings. Child notifications
 * enter through onFieldChange().
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.handzb.databinding.NewbieTaskTitleItemBinding;
import com.lemon.handzb.util.ViewUtils;
import com.lemon.handzb.widget.NoScrollListView;

/**
 * Binds seven included NewbieTaskTitleItemBinding children plus plain views. Each setter stores
 * its value and sets its own bit in mDirtyFlags. executeBindings() tests each bit together with the full-rebind
 * bit 4194304 to decide which child setter to call.
 */
public class FragmentNewbieTaskBinding extends ViewDataBinding {
    /**
     * Seventeen binding slots: the root at 0, two LinearLayouts at 1 and 2, the seven includes at
     * 3 to 9, and seven id-mapped views at 10 to 16.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;
    public final ImageView bannerImage;
    public final NewbieTaskTitleItemBinding bonusItem;
    /**
     * Each count and title pair below belongs to the child item with the same prefix.
     * executeBindings() passes the count to that child's setIcon() and the title to its
     * setTitle().
     */
    private int bonusCount;
    private String bonusTitle;
    public final NewbieTaskTitleItemBinding doneItem;
    private int doneCount;
    private String doneTitle;
    private int extraCount;
    private String extraTitle;
    private final LinearLayout extraLayout;
    private final NewbieTaskTitleItemBinding extraItem;
    /**
     * Applied as the height of headerLayout through ViewUtils.setHeight(), not to any child item.
     */
    private int footerPadding;
    public final NewbieTaskTitleItemBinding headerItem;
    private int headerCount;
    private String headerTitle;
    public final LinearLayout headerLayout;
    public final NewbieTaskTitleItemBinding rewardItem;
    private int rewardCount;
    private String rewardTitle;
    public final NewbieTaskTitleItemBinding stepItem;
    private int stepCount;
    private String stepTitle;
    /**
     * Bit layout: 1 to 32 are child notifications, 64 to 2097152 are one bit per setter (sixteen
     * in all), and 4194304 is the full-rebind bit. The -1 start value is replaced by
     * invalidateAll() in the constructor.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout itemsContainer;
    public final NewbieTaskTitleItemBinding taskItem;
    private int taskCount;
    private String taskTitle;
    private boolean showDivider;
    public final ImageView closeIcon;
    public final Button actionButton;
    public final Button confirmButton;
    public final NoScrollListView taskList;
    public final NoScrollListView rewardList;
    public final TextView titleText;

    static {
        // Includes the same item layout seven times inside the view at slot 1, filling slots 3 to
        // 9 in order. The constructor casts those slots to bonus, header, task, extra, reward,
        // done and step.
        sIncludes.setIncludes(1, new String[]{"newbie_task_title_item", "newbie_task_title_item", "newbie_task_title_item", "newbie_task_title_item", "newbie_task_title_item", "newbie_task_title_item", "newbie_task_title_item"}, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{2130968669, 2130968669, 2130968669, 2130968669, 2130968669, 2130968669, 2130968669});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 10 to 16 for the plain views, none of which executeBindings()
        // ever writes to.
        sViewsWithIds.put(2131558605, 10);
        sViewsWithIds.put(2131558606, 11);
        sViewsWithIds.put(2131558610, 12);
        sViewsWithIds.put(2131558612, 13);
        sViewsWithIds.put(2131558532, 14);
        sViewsWithIds.put(2131558533, 15);
        sViewsWithIds.put(2131558534, 16);
    }

    public FragmentNewbieTaskBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves six local field ids, matching cases 0 to 5 in onFieldChange().
        super(bindingComponent, root, 6);
        // mapBindings() also builds the included child bindings, so slots 3 to 9 already hold
        // binding objects rather than views.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[12];
        this.bannerImage = (ImageView) bindings[15];
        this.bonusItem = (NewbieTaskTitleItemBinding) bindings[3];
        this.closeIcon = (ImageView) bindings[13];
        this.confirmButton = (Button) bindings[16];
        this.doneItem = (NewbieTaskTitleItemBinding) bindings[8];
        this.extraLayout = (LinearLayout) bindings[1];
        this.extraLayout.setTag(null);
        this.extraItem = (NewbieTaskTitleItemBinding) bindings[6];
        this.headerItem = (NewbieTaskTitleItemBinding) bindings[4];
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.itemsContainer = (FrameLayout) bindings[0];
        this.itemsContainer.setTag(null);
        this.rewardItem = (NewbieTaskTitleItemBinding) bindings[7];
        this.rewardList = (NoScrollListView) bindings[11];
        this.stepItem = (NewbieTaskTitleItemBinding) bindings[9];
        this.taskItem = (NewbieTaskTitleItemBinding) bindings[5];
        this.taskList = (NoScrollListView) bindings[10];
        this.titleText = (TextView) bindings[14];
        setRootTag(root);
        // Must come after every child field is assigned, because invalidateAll() calls
        // invalidateAll() on each child.
        invalidateAll();
    }

    public static FragmentNewbieTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_newbie_task_0".equals(view.getTag())) {
            return new FragmentNewbieTaskBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only fieldId 0 marks this binding dirty; any other field id is ignored and returns false.
     * Child bits run from header 1 to done 32. No mask in executeBindings() tests them, so they only make hasPendingBindings()
     * return true. The children are executed at the end of executeBindings() regardless.
     */
    private boolean onHeaderItemChanged(NewbieTaskTitleItemBinding HeaderItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern as the header handler, with bit 2.
     */
    private boolean onRewardItemChanged(NewbieTaskTitleItemBinding RewardItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onTaskItemChanged(NewbieTaskTitleItemBinding TaskItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onStepItemChanged(NewbieTaskTitleItemBinding StepItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onBonusItemChanged(NewbieTaskTitleItemBinding BonusItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onDoneItemChanged(NewbieTaskTitleItemBinding DoneItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child that sent the change: 0 header, 1 reward, 2 task, 3 step, 4
        // bonus, 5 done. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onHeaderItemChanged((NewbieTaskTitleItemBinding) object, fieldId);
            case 1:
                return onRewardItemChanged((NewbieTaskTitleItemBinding) object, fieldId);
            case 2:
                return onTaskItemChanged((NewbieTaskTitleItemBinding) object, fieldId);
            case 3:
                return onStepItemChanged((NewbieTaskTitleItemBinding) object, fieldId);
            case 4:
                return onBonusItemChanged((NewbieTaskTitleItemBinding) object, fieldId);
            case 5:
                return onDoneItemChanged((NewbieTaskTitleItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset share one lock, so a setter that runs during the pass
            // sets its bit in the freshly cleared field and gets a pass of its own instead of
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied into locals after the lock is released. A setter that runs at this
        // point may have its new value used in this pass and still leave its bit set for one more
        // pass.
        int bonusCount = this.bonusCount;
        int extraCount = this.extraCount;
        int rewardCount = this.rewardCount;
        int stepCount = this.stepCount;
        String extraTitle = this.extraTitle;
        int headerCount = this.headerCount;
        String rewardTitle = this.rewardTitle;
        String stepTitle = this.stepTitle;
        int doneCount = this.doneCount;
        String headerTitle = this.headerTitle;
        int taskCount = this.taskCount;
        String taskTitle = this.taskTitle;
        String bonusTitle = this.bonusTitle;
        String doneTitle = this.doneTitle;
        int footerPadding = this.footerPadding;
        boolean showDivider = this.showDivider;
        // Each mask is the full-rebind bit 4194304 plus one setter's bit. Here 4196352 is 4194304
        // + 2048, the bit set by setHeaderCount(). After invalidateAll() every test below passes.
        if ((4196352 & dirtyFlags) != 0) {
            this.headerItem.setIcon(headerCount);
        }
        if ((4227072 & dirtyFlags) != 0) {
            this.headerItem.setTitle(headerTitle);
        }
        if ((4194560 & dirtyFlags) != 0) {
            this.rewardItem.setIcon(rewardCount);
        }
        if ((4198400 & dirtyFlags) != 0) {
            this.rewardItem.setTitle(rewardTitle);
        }
        if ((4259840 & dirtyFlags) != 0) {
            this.taskItem.setIcon(taskCount);
        }
        if ((4325376 & dirtyFlags) != 0) {
            this.taskItem.setTitle(taskTitle);
        }
        if ((6291456 & dirtyFlags) != 0) {
            this.taskItem.setVisible(showDivider);
        }
        if ((4194816 & dirtyFlags) != 0) {
            this.stepItem.setIcon(stepCount);
        }
        // Example: after setStepTitle() alone the flags are 8192. 8192 & 4202496 is 8192, so
        // stepItem.setTitle() runs, while 8192 & 4194816 is 0, so stepItem.setIcon() above was
        // skipped.
        if ((4202496 & dirtyFlags) != 0) {
            this.stepItem.setTitle(stepTitle);
        }
        if ((4194368 & dirtyFlags) != 0) {
            this.bonusItem.setIcon(bonusCount);
        }
        if ((4456448 & dirtyFlags) != 0) {
            this.bonusItem.setTitle(bonusTitle);
        }
        if ((4210688 & dirtyFlags) != 0) {
            this.doneItem.setIcon(doneCount);
        }
        if ((4718592 & dirtyFlags) != 0) {
            this.doneItem.setTitle(doneTitle);
        }
        // 5242880 is 4194304 + 1048576, the bit set by setFooterPadding().
        if ((5242880 & dirtyFlags) != 0) {
            ViewUtils.setHeight(this.headerLayout, footerPadding);
        }
        if ((4194432 & dirtyFlags) != 0) {
            this.extraItem.setIcon(extraCount);
        }
        // 4195328 is 4194304 + 1024, the bit set by setExtraTitle().
        if ((dirtyFlags & 4195328) != 0) {
            this.extraItem.setTitle(extraTitle);
        }
        // Children run their own pending bindings on every pass, whatever the flags, so the values
        // pushed into them above take effect in this same pass.
        this.bonusItem.executePendingBindings();
        this.headerItem.executePendingBindings();
        this.taskItem.executePendingBindings();
        this.extraItem.executePendingBindings();
        this.rewardItem.executePendingBindings();
        this.doneItem.executePendingBindings();
        this.stepItem.executePendingBindings();
    }

    /**
     * Every setter follows this order: store the field, set its bit under the lock, notify
     * listeners of its property id, then request a pass. The id matches the setter's case in
     * setVariable(), here 71.
     */
    public void setRewardTitle(String RewardTitle) {
        this.rewardTitle = RewardTitle;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public void setStepTitle(String StepTitle) {
        this.stepTitle = StepTitle;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the seven children still has work, so a child's
        // pending change is reported even when this binding's flags are 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bonusItem.hasPendingBindings() || this.headerItem.hasPendingBindings() || this.taskItem.hasPendingBindings() || this.extraItem.hasPendingBindings() || this.rewardItem.hasPendingBindings() || this.doneItem.hasPendingBindings() || this.stepItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The value reaches only bonusItem.setIcon(), through mask 4194368, which is 4194304 + 64.
     */
    public void setBonusCount(int BonusCount) {
        this.bonusCount = BonusCount;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setHeaderTitle(String HeaderTitle) {
        this.headerTitle = HeaderTitle;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setExtraCount(int ExtraCount) {
        this.extraCount = ExtraCount;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Bit 131072 is tested only by mask 4325376, which leads to taskItem.setTitle().
     */
    public void setTaskTitle(String TaskTitle) {
        this.taskTitle = TaskTitle;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setRewardCount(int RewardCount) {
        this.rewardCount = RewardCount;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setBonusTitle(String BonusTitle) {
        this.bonusTitle = BonusTitle;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setStepCount(int StepCount) {
        this.stepCount = StepCount;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setExtraTitle(String ExtraTitle) {
        this.extraTitle = ExtraTitle;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setDoneTitle(String DoneTitle) {
        this.doneTitle = DoneTitle;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Bit 1048576 is tested only by mask 5242880, so the value ends up as headerLayout's height.
     */
    public void setFooterPadding(int FooterPadding) {
        this.footerPadding = FooterPadding;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits. 4194304 is part of every mask
            // in executeBindings(), so the next pass reapplies all fields.
            this.mDirtyFlags = 4194304;
        }
        // Each child is also fully invalidated, so the child setters called in the next pass and
        // the children's own executePendingBindings() both redo everything.
        this.bonusItem.invalidateAll();
        this.headerItem.invalidateAll();
        this.taskItem.invalidateAll();
        this.extraItem.invalidateAll();
        this.rewardItem.invalidateAll();
        this.doneItem.invalidateAll();
        this.stepItem.invalidateAll();
        // The pass is requested last, after this binding's flags and every child's flags are
        // already set.
        requestRebind();
    }

    public void setHeaderCount(int HeaderCount) {
        this.headerCount = HeaderCount;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setDoneCount(int DoneCount) {
        this.doneCount = DoneCount;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setTaskCount(int TaskCount) {
        this.taskCount = TaskCount;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit 2097152 reaches only taskItem.setVisible.
     */
    public void setShowDivider(boolean ShowDivider) {
        this.showDivider = ShowDivider;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the notifyPropertyChanged() id of its setter. Integer and Boolean
        // arguments are unboxed, so null for those ids throws NullPointerException, and a value of
        // the wrong type throws ClassCastException. An unknown id returns false and changes
        // nothing.
        switch (variableId) {
            case 71:
                setRewardTitle((String) variable);
                return true;
            case 74:
                setStepTitle((String) variable);
                return true;
            case 25:
                setBonusCount((Integer) variable);
                return true;
            case 78:
                setHeaderTitle((String) variable);
                return true;
            case 24:
                setExtraCount((Integer) variable);
                return true;
            case 77:
                setTaskTitle((String) variable);
                return true;
            case 23:
                setRewardCount((Integer) variable);
                return true;
            case 73:
                setBonusTitle((String) variable);
                return true;
            case 26:
                setStepCount((Integer) variable);
                return true;
            case 72:
                setExtraTitle((String) variable);
                return true;
            case 75:
                setDoneTitle((String) variable);
                return true;
            case 17:
                setFooterPadding((Integer) variable);
                return true;
            case 29:
                setHeaderCount((Integer) variable);
                return true;
            case 27:
                setDoneCount((Integer) variable);
                return true;
            case 28:
                setTaskCount((Integer) variable);
                return true;
            case 54:
                setShowDivider((Boolean) variable);
                return true;
        }
        return false;
    }
}
