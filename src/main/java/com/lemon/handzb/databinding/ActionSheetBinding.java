package com.lemon.handzb.databinding;

import android.databinding.ai;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binds text to item_layout_action_sheet. Bits: 0x1 text, 0x2 full rebind.
 */
public class ActionSheetBinding extends android.databinding.z{
    
    private static final ai sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    private final TextView textView;
    // variables
    private String mText;
    
    private long dirtyFlags = -1L;
    
    public ActionSheetBinding(android.databinding.e_2 bindingComponent, 
            View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        a(root);
        initialize();
    }
    public static ActionSheetBinding bind(View view, android.databinding.e_2 bindingComponent) {
        // equals is called on the literal, so a null tag also reaches the exception.
        if (!"layout/item_layout_action_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionSheetBinding(bindingComponent, view);
    }
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(67);
        super.f();
    }
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textMText = mText;
        // 0x3 matches a text change or the first pass. With neither bit set, textView is left as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.a.b_2.a(this.textView, textMText);
        }
    }
    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void initialize() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        f();
    }

}
