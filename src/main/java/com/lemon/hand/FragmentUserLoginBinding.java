/*
 * Binds a login layout, but only one variable, phone, drives a view: it is written into
 * phoneInput's text. All the other views (title, subtitle, password field, clear and close icons,
 * login button) are found by resource id and exposed as fields for the hosting code to wire up.
 * setPhone marks bit 0x1 and requests a rebind; executeBindings takes and clears the flags under
 * the lock and applies the text when 0x1 or the invalidate-all bit 0x2 is set. bind requires the
 * root to carry this layout's tag.
 */
package com.lemon.hand;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentUserLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding expression and are located by id into slots 2 to 10. Only
        // slots 0 and 1 are filled through binding tags.
        sViewsWithIds.put(R.id.phone_layout, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.clear_phone_icon, 4);
        sViewsWithIds.put(R.id.password_layout, 5);
        sViewsWithIds.put(R.id.clear_password_icon, 6);
        sViewsWithIds.put(R.id.password_input, 7);
        sViewsWithIds.put(R.id.login_button, 8);
        sViewsWithIds.put(R.id.subtitle_view, 9);
        sViewsWithIds.put(R.id.close_icon, 10);
    }
    // views
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.Button loginButton;
    public final android.widget.ImageView closeIcon;
    public final android.widget.RelativeLayout root;
    public final android.widget.EditText passwordInput;
    public final android.widget.ImageView clearPasswordIcon;
    public final android.widget.LinearLayout passwordLayout;
    public final android.widget.EditText phoneInput;
    public final android.widget.ImageView clearPhoneIcon;
    public final android.widget.LinearLayout phoneLayout;
    // variables
    private String mPhone;

    public FragmentUserLoginBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // 11 is the array length and must exceed the highest slot, 10.
        final Object[] bindings = mapBindings(component, view, 11, includes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[3];
        this.subtitleView = (android.widget.TextView) bindings[9];
        this.loginButton = (android.widget.Button) bindings[8];
        this.closeIcon = (android.widget.ImageView) bindings[10];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.passwordInput = (android.widget.EditText) bindings[7];
        this.clearPasswordIcon = (android.widget.ImageView) bindings[6];
        this.passwordLayout = (android.widget.LinearLayout) bindings[5];
        // phoneInput is the only bound child view, so it is the only child whose tag is cleared
        // after mapping.
        this.phoneInput = (android.widget.EditText) bindings[1];
        this.phoneInput.setTag(null);
        this.clearPhoneIcon = (android.widget.ImageView) bindings[4];
        this.phoneLayout = (android.widget.LinearLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentUserLoginBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_user_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserLoginBinding(component, view);
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, just above phone's 0x1, so a full invalidation
            // rewrites the phone text even if setPhone was never called.
            mDirtyFlags = 0x2L;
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
     * Setting the phone replaces the whole EditText content on the next binding pass, including
     * anything the user has typed. A null value is passed to setText unchanged.
     */
    public void setPhone(String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = this.mPhone;
        // 0x3 covers phone (0x1) and invalidate-all (0x2). For example, setPhone("x") gives flags
        // 0x1, 0x1 & 0x3 is nonzero, and phoneInput is set to "x".
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phone
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 47:
                // A non-String value throws ClassCastException instead of returning false, while a
                // null value is accepted.
                setPhone((String) variable);
                return true;
        }
        return false;
    }
}
