/*
 * Keeps the dialog's views in sync with two string variables, amount and agent. Each setter
 * records its bit in dirtyFlags under the object's lock and asks for a rebind. executeBindings
 * later takes and clears the flags under the same lock and writes only the views whose bits are
 * set. The constructor maps eight views, clears their tags and calls invalidateAll, so the first
 * pass writes the amount view and leaves the code input alone.
 */
package com.lemon.handzb.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds red_packet_dialog: the closed packet (code input, open button, spinner), the opened
 * packet with the amount, and the close button. Bits: 0x1 amount, 0x2 agent, 0x4 full rebind.
 */
public class RedPacketDialogBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout mboundView0;
    public final LinearLayout packetView;
    public final EditText codeInput;
    public final Button openButton;
    public final ImageView loadingView;
    public final LinearLayout resultView;
    private final TextView amountView;
    public final ImageView closeButton;
    // variables
    private String mAmount;
    private String mAgent;

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public RedPacketDialogBinding(android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The last argument 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // Eight slots, indexes 0 to 7, one for each view assigned below; with both tables null, no
        // extra views are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packetView = (LinearLayout) bindings[1];
        this.packetView.setTag(null);
        this.codeInput = (EditText) bindings[2];
        this.codeInput.setTag(null);
        this.openButton = (Button) bindings[3];
        this.openButton.setTag(null);
        this.loadingView = (ImageView) bindings[4];
        this.loadingView.setTag(null);
        this.resultView = (LinearLayout) bindings[5];
        this.resultView.setTag(null);
        this.amountView = (TextView) bindings[6];
        this.amountView.setTag(null);
        this.closeButton = (ImageView) bindings[7];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static RedPacketDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, null included,
        // throws.
        if (!"layout/red_packet_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketDialogBinding(bindingComponent, view);
    }
    public void setAmount(String Amount) {
        // Only the flag update is locked; the view changes on the next executeBindings pass, not
        // here.
        this.mAmount = Amount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Prefills the code input with the agent's code.
     */
    public void setAgent(String Agent) {
        this.mAgent = Agent;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 21 and 3 are the ones the setters notify with; any other id returns false, so
        // the caller learns this binding has no such variable.
        switch (variableId) {
            case 21:
                setAmount((String) variable);
                return true;
            case 3:
                setAgent((String) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // For example, setAmount then setAgent before a pass leaves 0x3, so both views are
            // written once and the flags go back to 0.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String amount = mAmount;
        String agent = mAgent;
        // Mask 0x5 covers the amount bit and the full-rebind bit, so invalidateAll rewrites the
        // amount but not the code input.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, amount);
        }
        // The agent is written only when it is set, so a full rebind keeps what the user typed.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, agent);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped, and an agent
            // set but not yet written is not applied.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
