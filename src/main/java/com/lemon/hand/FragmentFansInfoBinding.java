/*
 * Binds three string variables into a LinearLayout-rooted layout: mAvatarUrl is handed to
 * ImageUtils for the image, mSubtitle goes into one TextView, and mEmptyHint goes into another. A
 * list view is located by id for callers. Each setter stores its value, sets one dirty bit (1
 * emptyHint, 2 avatar, 4 subtitle; 8 is a full invalidation) and requests a rebind.
 * executeBindings copies and clears the bits under the lock, updates only the views whose bit or
 * bit 8 is set, and replaces a null text with a string resource.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.handzb.util.ImageUtils;
import com.lemon.handzb.widget.NoScrollListView;

public class FragmentFansInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the list view is found by id, at slot 4; the image and both texts are found through
     * binding tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView avatarImage;
    public final NoScrollListView listView;
    public final TextView subtitleText;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private long dirtyFlags = -1;
    private String mAvatarUrl;
    private String mEmptyHint;
    private String mSubtitle;

    static {
        sViewsWithIds.put(2131558592, 4);
    }

    public FragmentFansInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.listView = (NoScrollListView) bindings[4];
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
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
            // Bit 8 hits every mask in executeBindings, so the first pass runs with all three
            // values still null: both texts get their fallback strings, and the image loader is
            // called with a null url.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setEmptyHint(String emptyHint) {
        this.mEmptyHint = emptyHint;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean TitleEmptyJavaLangObjectNull = false;
        boolean SubtitleEmptyJavaLangObjectNull = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The titleText view is driven by mEmptyHint; each field is read once into a local, so the
        // rest of the pass works on those copies.
        String titleEmpty = this.mEmptyHint;
        String avatarUrl = this.mAvatarUrl;
        String subtitleEmpty = this.mSubtitle;
        // 9 is 1|8, so the null test for the title runs after setEmptyHint or a full invalidation.
        if ((dirtyFlags & 9) != 0) {
            TitleEmptyJavaLangObjectNull = titleEmpty == null;
            if ((dirtyFlags & 9) != 0) {
                if (TitleEmptyJavaLangObjectNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        // 12 is 4|8, the matching test for the subtitle.
        if ((dirtyFlags & 12) != 0) {
            SubtitleEmptyJavaLangObjectNull = subtitleEmpty == null;
            if ((dirtyFlags & 12) != 0) {
                if (SubtitleEmptyJavaLangObjectNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        // Null values fall back to string resources
        String titleJavaLangObjectSubtitle = (dirtyFlags & 9) != 0 ? TitleEmptyJavaLangObjectNull ? getRoot().getResources().getString(2131099713) : titleEmpty : null;
        // Example: if only setSubtitle(null) ran, the flags are 4; 4&12=4 picks the fallback
        // resource for the subtitle, 4&9=0 leaves the title local null, and 4&10=0 skips the
        // image.
        String subtitle = (dirtyFlags & 12) != 0 ? SubtitleEmptyJavaLangObjectNull ? getRoot().getResources().getString(2131099716) : subtitleEmpty : null;
        // 10 is 2|8, so the image is reloaded only after setAvatarUrl or a full invalidation.
        if ((dirtyFlags & 10) != 0) {
            ImageUtils.loadImageWithErrorAndTag(this.avatarImage, avatarUrl);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // This guard matches the one that computed the title, so the null left by an unset mask is
        // never written over the current text.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleJavaLangObjectSubtitle);
        }
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public static FragmentFansInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_fans_info_0".equals(view.getTag())) {
            return new FragmentFansInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the notifyPropertyChanged calls in the setters; a non-String value
        // throws ClassCastException on its cast.
        switch (variableId) {
            case 42:
                setEmptyHint((String) variable);
                return true;
            case 16:
                setAvatarUrl((String) variable);
                return true;
            case 80:
                setSubtitle((String) variable);
                return true;
        }
        return false;
    }
}
