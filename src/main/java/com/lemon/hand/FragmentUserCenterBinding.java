/*
 * Binds the user-centre layout: seven variables (avatar URL and size, name, description, tag text,
 * empty-list text and a selected position) are pushed into an avatar ImageView, four TextViews and
 * a ListView. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings snapshots and clears the bits, then updates
 * only the views whose mask matches. Null tag and empty texts fall back to string resources, while
 * name and description are passed through as they are. The other views are exposed by id so the
 * hosting code can attach listeners or set them directly.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.lemon.handzb.util.ImageUtils;
import com.lemon.handzb.util.ViewUtils;

public class FragmentUserCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists views that have no bound expression and are found by resource id, each given a fixed
     * slot from 7 to 16 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bar, 7);
        sViewsWithIds.put(R.id.follow_layout, 8);
        sViewsWithIds.put(R.id.follow_count_view, 9);
        sViewsWithIds.put(R.id.avatar_badge, 10);
        sViewsWithIds.put(R.id.level_view, 11);
        sViewsWithIds.put(R.id.fans_count_view, 12);
        sViewsWithIds.put(R.id.settings_layout, 13);
        sViewsWithIds.put(R.id.logout_layout, 14);
        sViewsWithIds.put(R.id.fans_layout, 15);
        sViewsWithIds.put(R.id.tag_view, 16);
    }
    // views
    public final android.widget.LinearLayout followLayout;
    public final android.widget.LinearLayout fansLayout;
    public final android.widget.TextView levelView;
    public final android.widget.TextView tagView;
    public final android.widget.ListView list;
    public final android.widget.ImageView avatarBadge;
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tagLabel;
    public final android.widget.LinearLayout settingsLayout;
    public final android.widget.TextView descView;
    public final android.widget.LinearLayout logoutLayout;
    public final android.widget.TextView followCountView;
    public final android.widget.TextView fansCountView;
    public final android.widget.TextView emptyView;
    public final android.widget.ImageView avatar;
    public final android.widget.RelativeLayout headerBar;
    public final android.widget.TextView nameView;
    // variables
    private int mAvatarRes;
    private String mTagText;
    private int mSelectedPosition;
    private String mAvatarUrl;
    private String mEmptyText;
    private String mDesc;
    private String mName;

    public FragmentUserCenterBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // 17 is the array length: slots 0 to 6 hold the root and the bound views, and slots 7 to
        // 16 hold the views found by id. Adding a view means raising this count.
        final Object[] bindings = mapBindings(component, view, 17, includes, sViewsWithIds);
        this.followLayout = (android.widget.LinearLayout) bindings[8];
        this.fansLayout = (android.widget.LinearLayout) bindings[15];
        this.levelView = (android.widget.TextView) bindings[11];
        this.tagView = (android.widget.TextView) bindings[16];
        this.list = (android.widget.ListView) bindings[6];
        this.list.setTag(null);
        this.avatarBadge = (android.widget.ImageView) bindings[10];
        // The root is private, unlike in some sibling bindings, so callers reach it through
        // getRoot().
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tagLabel = (android.widget.TextView) bindings[4];
        this.tagLabel.setTag(null);
        this.settingsLayout = (android.widget.LinearLayout) bindings[13];
        this.descView = (android.widget.TextView) bindings[5];
        this.descView.setTag(null);
        this.logoutLayout = (android.widget.LinearLayout) bindings[14];
        this.followCountView = (android.widget.TextView) bindings[9];
        this.fansCountView = (android.widget.TextView) bindings[12];
        this.emptyView = (android.widget.TextView) bindings[2];
        this.emptyView.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.headerBar = (android.widget.RelativeLayout) bindings[7];
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentUserCenterBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserCenterBinding(component, view);
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the invalidate-all bit, and every mask in executeBindings (0x81, 0x82, 0x84,
            // 0x88, 0x90, 0xa0, 0xc0) includes it. A full invalidation therefore refreshes every
            // bound view, and the null fallbacks are recomputed.
            mDirtyFlags = 0x80L;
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
     * Every setter in this class follows the same pattern: store the field, set one bit under the
     * lock, notify its id (the same id setVariable maps to it), then request a rebind. Calling a
     * setter twice before the rebind runs still produces one pass with the latest value.
     */
    public void setAvatarUrl(String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setDesc(String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setAvatarRes(int AvatarRes) {
        this.mAvatarRes = AvatarRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setEmptyText(String EmptyText) {
        this.mEmptyText = EmptyText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setTagText(String TagText) {
        this.mTagText = TagText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setSelectedPosition(int SelectedPosition) {
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken under the same lock the setters use, so a bit set while the views
        // are updating is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.mAvatarUrl;
        java.lang.String name = this.mName;
        java.lang.String desc = this.mDesc;
        int avatarRes = this.mAvatarRes;
        java.lang.String emptyText = this.mEmptyText;
        java.lang.String tagText = this.mTagText;
        final int selectedPosition = this.mSelectedPosition;
        // These locals stay null or false unless their mask matches. A view is only written when
        // the same mask matches, so these defaults never reach it.
        java.lang.String StringEmptyTextIsNullGetResourcesGetStringMyLemonEmpty51 = null;
        boolean emptyTextIsNull = false;
        boolean tagTextIsNull = false;
        java.lang.String StringTagTextIsNullGetResourcesGetStringTagDefault3 = null;

        // 0x90 combines emptyText's bit 0x10 with invalidate-all 0x80. The 0x200 and 0x100 branch
        // bits are set only on the local copy, as the flag mapping records.
        if ((dirtyFlags & 0x90L) != 0) {
            emptyTextIsNull = (emptyText) == (null);
            if ((dirtyFlags & 0x90L) != 0) {
                if(emptyTextIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            tagTextIsNull = (tagText) == (null);
            if ((dirtyFlags & 0xa0L) != 0) {
                if(tagTextIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x90L) != 0) {

                // Only null triggers the fallback. An empty string is not null, so it is shown as
                // empty text rather than replaced by R.string.text_default_id.
                if (emptyTextIsNull) {
                    StringEmptyTextIsNullGetResourcesGetStringMyLemonEmpty51 = getRoot().getResources().getString(R.string.text_default_id);
                } else {
                    StringEmptyTextIsNullGetResourcesGetStringMyLemonEmpty51 = emptyText;
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // For example, setTagText(null) leaves flags at 0x20, which matches 0xa0.
                // tagTextIsNull is then true, and tagLabel receives the text of
                // R.string.text_default_balance.
                if (tagTextIsNull) {
                    StringTagTextIsNullGetResourcesGetStringTagDefault3 = getRoot().getResources().getString(R.string.text_default_balance);
                } else {
                    StringTagTextIsNullGetResourcesGetStringTagDefault3 = tagText;
                }
        }
        // 0xc0 covers selectedPosition (0x40) and invalidate-all, so the list's height call runs
        // with position 0 on the first pass if setSelectedPosition was never called.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewUtils.setHeight(this.list, selectedPosition);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagLabel, StringTagTextIsNullGetResourcesGetStringTagDefault3);
        }
        // Description has no fallback, so a null value goes straight to
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x84L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, desc);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, StringEmptyTextIsNullGetResourcesGetStringMyLemonEmpty51);
        }
        // The avatar's size, taken from avatarRes, is applied before the image load in the next
        // step. When both bits are dirty, the view is sized first.
        if ((dirtyFlags & 0x88L) != 0) {

            ViewUtils.setSquareSize(this.avatar, avatarRes);
        }
        // avatarUrl is passed as it is, including null; what happens then depends on
        // ImageUtils.loadImageWithErrorAndTag.
        if ((dirtyFlags & 0x81L) != 0) {

            ImageUtils.loadImageWithErrorAndTag(this.avatar, avatarUrl);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Name, like description, is not defaulted, so a null name passes null to the
            // TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarUrl
        flag 1 (0x2L): name
        flag 2 (0x4L): desc
        flag 3 (0x8L): avatarRes
        flag 4 (0x10L): emptyText
        flag 5 (0x20L): tagText
        flag 6 (0x40L): selectedPosition
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): emptyText != null
        flag 9 (0x200L): emptyText == null
        flag 10 (0x400L): tagText != null
        flag 11 (0x800L): tagText == null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each case id matches the id its setter passes to notifyPropertyChanged, and any unknown
        // id returns false so the caller can try elsewhere.
        switch (variableId) {
            case 82:
                setAvatarUrl((String) variable);
                return true;
            case 43:
                setName((String) variable);
                return true;
            case 41:
                setDesc((String) variable);
                return true;
            case 84:
                // Unboxing here throws on a null or non-Integer value instead of returning false;
                // the same holds for case 37.
                setAvatarRes((Integer) variable);
                return true;
            case 83:
                setEmptyText((String) variable);
                return true;
            case 39:
                setTagText((String) variable);
                return true;
            case 37:
                setSelectedPosition((Integer) variable);
                return true;
        }
        return false;
    }
}
