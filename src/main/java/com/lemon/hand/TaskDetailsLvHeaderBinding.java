/*
 * Binds a list header: six string variables (title, subtitle, time, description, status and avatar
 * URL) are written into five TextViews and an avatar ImageView. Each setter stores its value, sets
 * one bit and requests a rebind. executeBindings snapshots and clears the bits, then updates only
 * the views whose mask matches. Title, subtitle, time, description and status fall back to a
 * string resource when null, while the avatar URL goes straight to ImageUtils.loadImageWithError.
 * Most bound TextViews are private, so their content can change only through the setters or
 * setVariable.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.lemon.handzb.util.ImageUtils;

public class TaskDetailsLvHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // container is the only view found by id rather than by binding tag, and it takes slot 7.
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    public final android.widget.ImageView avatar;
    /**
     * The header root and four text views are private; only avatar, container and statusView are
     * reachable from outside.
     */
    private final android.widget.LinearLayout header;
    private final android.widget.TextView descriptionView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView timeView;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView statusView;
    // variables
    private String mAvatarUrl;
    private String mDescription;
    private String mTime;
    private String mTitle;
    private String mSubtitle;
    private String mStatus;

    public TaskDetailsLvHeaderBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // 8 is the array length: slots 0 to 6 hold the root and the bound views, and slot 7 holds
        // container.
        final Object[] bindings = mapBindings(component, view, 8, includes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.header = (android.widget.LinearLayout) bindings[0];
        this.header.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[6];
        this.timeView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[7];
        this.statusView = (android.widget.TextView) bindings[5];
        this.statusView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static TaskDetailsLvHeaderBinding bind(View view, DataBindingComponent component) {
        if (!"layout/task_details_lv_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskDetailsLvHeaderBinding(component, view);
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidate-all bit, and every mask in executeBindings (0x41, 0x42, 0x44,
            // 0x48, 0x50, 0x60) contains it, so all six views are written on the first pass.
            mDirtyFlags = 0x40L;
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

    /**
     * Every setter here stores its field, sets its single bit under the lock, notifies its id and
     * requests a rebind. Several calls before the rebind are merged into one pass.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setAvatarUrl(String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property id 18 matches case 18 in setVariable.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a setter running during the pass
            // sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.mAvatarUrl;
        java.lang.String description = this.mDescription;
        java.lang.String time = this.mTime;
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String status = this.mStatus;
        // These locals keep their defaults unless the matching mask is hit, and each view is
        // written under that same mask, so the defaults are never shown.
        java.lang.String StringDescriptionIsNullGetResourcesGetStringDescriptionEmpty67 = null;
        boolean descriptionIsNull = false;
        java.lang.String StringSubtitleIsNullGetResourcesGetStringNoSubtitle49 = null;
        java.lang.String StringTimeIsNullGetResourcesGetStringTimeEmpty33 = null;
        boolean subtitleIsNull = false;
        java.lang.String StringStatusIsNullGetResourcesGetStringStatusEmpty99 = null;
        boolean statusIsNull = false;
        boolean timeIsNull = false;
        java.lang.String StringTitleIsNullGetResourcesGetStringTitleEmpty83 = null;
        boolean titleIsNull = false;

        // 0x41 combines title's bit 0x1 with invalidate-all 0x40. The branch bits 0x10000 and
        // 0x8000 live only in the local copy.
        if ((dirtyFlags & 0x41L) != 0) {
            titleIsNull = (title) == (null);
            if ((dirtyFlags & 0x41L) != 0) {
                if(titleIsNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            subtitleIsNull = (subtitle) == (null);
            if ((dirtyFlags & 0x42L) != 0) {
                if(subtitleIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            timeIsNull = (time) == (null);
            if ((dirtyFlags & 0x44L) != 0) {
                if(timeIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            descriptionIsNull = (description) == (null);
            if ((dirtyFlags & 0x48L) != 0) {
                if(descriptionIsNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Status uses bit 0x20, so its mask is 0x60.
        if ((dirtyFlags & 0x60L) != 0) {
            statusIsNull = (status) == (null);
            if ((dirtyFlags & 0x60L) != 0) {
                if(statusIsNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // Only a null value selects the fallback, so an empty string is shown as empty. Each field
        // has its own resource: description uses R.string.default_app_name.
        if ((dirtyFlags & 0x48L) != 0) {

                if (descriptionIsNull) {
                    StringDescriptionIsNullGetResourcesGetStringDescriptionEmpty67 = getRoot().getResources().getString(R.string.default_app_name);
                } else {
                    StringDescriptionIsNullGetResourcesGetStringDescriptionEmpty67 = description;
                }
        }
        // subtitle falls back to R.string.default_app_size.
        if ((dirtyFlags & 0x42L) != 0) {

                if (subtitleIsNull) {
                    StringSubtitleIsNullGetResourcesGetStringNoSubtitle49 = getRoot().getResources().getString(R.string.default_app_size);
                } else {
                    StringSubtitleIsNullGetResourcesGetStringNoSubtitle49 = subtitle;
                }
        }
        // time falls back to R.string.text_null.
        if ((dirtyFlags & 0x44L) != 0) {

                if (timeIsNull) {
                    StringTimeIsNullGetResourcesGetStringTimeEmpty33 = getRoot().getResources().getString(R.string.text_null);
                } else {
                    StringTimeIsNullGetResourcesGetStringTimeEmpty33 = time;
                }
        }
        // status falls back to R.string.default_task_money.
        if ((dirtyFlags & 0x60L) != 0) {

                if (statusIsNull) {
                    StringStatusIsNullGetResourcesGetStringStatusEmpty99 = getRoot().getResources().getString(R.string.default_task_money);
                } else {
                    StringStatusIsNullGetResourcesGetStringStatusEmpty99 = status;
                }
        }
        // For example, setTitle(null) and setTime("x") give flags 0x5. Mask 0x41 matches, so
        // titleView shows R.string.default_install_times; 0x44 matches, so timeView shows "x".
        // Masks 0x42, 0x48, 0x50 and 0x60 miss, so those views are left as they were.
        if ((dirtyFlags & 0x41L) != 0) {

                if (titleIsNull) {
                    StringTitleIsNullGetResourcesGetStringTitleEmpty83 = getRoot().getResources().getString(R.string.default_install_times);
                } else {
                    StringTitleIsNullGetResourcesGetStringTitleEmpty83 = title;
                }
        }
        // 0x50 covers avatarUrl (0x10) and invalidate-all. The URL has no fallback and is passed
        // on as it is, including null.
        if ((dirtyFlags & 0x50L) != 0) {

            ImageUtils.loadImageWithError(this.avatar, avatarUrl);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, StringDescriptionIsNullGetResourcesGetStringDescriptionEmpty67);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, StringTitleIsNullGetResourcesGetStringTitleEmpty83);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, StringSubtitleIsNullGetResourcesGetStringNoSubtitle49);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, StringTimeIsNullGetResourcesGetStringTimeEmpty33);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, StringStatusIsNullGetResourcesGetStringStatusEmpty99);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): time
        flag 3 (0x8L): description
        flag 4 (0x10L): avatarUrl
        flag 5 (0x20L): status
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): description != null
        flag 8 (0x100L): description == null
        flag 9 (0x200L): subtitle != null
        flag 10 (0x400L): subtitle == null
        flag 11 (0x800L): time != null
        flag 12 (0x1000L): time == null
        flag 13 (0x2000L): status != null
        flag 14 (0x4000L): status == null
        flag 15 (0x8000L): title != null
        flag 16 (0x10000L): title == null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter notifies; unknown ids return false. Id 39 selects
        // setStatus here.
        switch (variableId) {
            case 69:
                setTitle((String) variable);
                return true;
            case 56:
                setSubtitle((String) variable);
                return true;
            case 44:
                setTime((String) variable);
                return true;
            case 42:
                setDescription((String) variable);
                return true;
            case 18:
                setAvatarUrl((String) variable);
                return true;
            case 39:
                setStatus((String) variable);
                return true;
        }
        return false;
    }
}
