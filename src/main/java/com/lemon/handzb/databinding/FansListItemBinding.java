/*
 * Binds one fan-list row's views to six plain values: title, avatar URL, VIP flag, description,
 * name and tag. Each setter stores its value, sets its own bit in dirtyFlags under the lock and
 * asks for a rebind. executeBindings() later takes and clears those bits in one step and rewrites
 * only the views whose mask overlaps them. Bit 0x40 belongs to no setter; it is set by
 * invalidateAll(), which the constructor calls, so the first pass writes every view. setVariable()
 * routes the numeric ids that the setters announce through notifyPropertyChanged() to the matching
 * setter.
 */
package com.lemon.handzb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FansListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's resetDirty then narrows it to 0x40, so the
     * first pass in executeBindings() writes every view.
     */
    private long dirtyFlags = -1L;
    private String title;
    public final TextView vipBadge;
    public final TextView nameView;
    public final TextView descView;
    public final TextView titleView;
    private String avatarUrl;
    private boolean vip;
    private String desc;
    private String name;
    private String tag;
    private final LinearLayout rootLayout;
    private final ImageView avatarView;
    private final TextView tagView;

    public FansListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills seven slots with index 0 as the root, and the indices read below are those slots.
        // Both static tables are null, so no view here is located by resource id or comes from an
        // included layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.vipBadge = (TextView) bindings[6];
        this.vipBadge.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.descView = (TextView) bindings[4];
        this.descView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.tagView = (TextView) bindings[5];
        this.tagView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x40 and schedules the first pass, which fills
        // every view.
        invalidateAll();
    }

    /**
     * The field is written before the flag is set under the lock. A pass in executeBindings() that sees the bit
     * therefore also sees the new value.
     */
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x4 overlaps only mask 0x44 in executeBindings(), so flipping VIP rewrites the badge and
     * leaves the text and avatar views untouched.
     */
    public void setVip(boolean vip) {
        this.vip = vip;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Accepts only a view whose tag equals this layout's tag string. Any other tag, a null tag
     * included, throws RuntimeException before a binding is built.
     */
    public static FansListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_layout_fans_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansListItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long j = 0;
        // Copies and zeroes the pending bits in one locked step. A setter that runs after this
        // sets its bit again and requests another pass, so its change still reaches the views even
        // though the fields are read after the lock is released.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        int VipVisibility = 0;
        String nameString = null;
        String titleString = null;
        String descString = null;
        String tagString = null;
        String avatarUrlString = null;
        boolean vip = false;

        titleString = title;
        avatarUrlString = avatarUrl;
        vip = this.vip;
        descString = desc;
        nameString = name;
        tagString = tag;

        // Mask 0x44 is the VIP bit plus the invalidate bit. Example: after setVip(false) alone, j
        // is 0x4, this test passes, and VipVisibility becomes View.INVISIBLE. Only vipBadge is
        // then written, since 0x4 shares no bit with 0x50, 0x48, 0x41, 0x42 or 0x60.
        if ((j & 0x44L) != 0) {

                // remember which branch of the visibility expression was taken
                if (vip) {
                    j |= 0x100L;
                } else {
                    j |= 0x80L;
                }


            // INVISIBLE rather than GONE, so a non-VIP row still keeps the space the badge
            // occupies.
            VipVisibility = vip ? View.VISIBLE : View.INVISIBLE;
        }
        if ((j & 0x44L) != 0) {
            com.lemon.handzb.util.ViewUtils.setVisibility(this.vipBadge, VipVisibility);
        }
        if ((j & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameString);
        }
        if ((j & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.descView, descString);
        }
        if ((j & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleString);
        }
        if ((j & 0x42L) != 0) {
            // Runs on the avatar bit 0x2 or the invalidate bit, so invalidateAll() repeats the
            // image load even when the URL is unchanged.
            com.lemon.handzb.util.ImageUtils.loadImageWithErrorAndTag(this.avatarView, avatarUrlString);
        }
        if ((j & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.tagView, tagString);
        }
    }
    public void setAvatarUrl(String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setDesc(String Desc) {
        this.desc = Desc;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setName(String Name) {
        this.name = Name;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setTag(String Tag) {
        this.tag = Tag;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Replaces any pending bits rather than adding to them. 0x40 alone matches every mask in executeBindings(),
     * so the next pass rewrites all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 42:
                setTitle((String) variable);
                return true;
            case 35:
                setVip((Boolean) variable);
                return true;
            case 16:
                setAvatarUrl((String) variable);
                return true;
            case 19:
                setDesc((String) variable);
                return true;
            case 68:
                setName((String) variable);
                return true;
            case 39:
                setTag((String) variable);
                return true;
        }
        return false;
    }
}
