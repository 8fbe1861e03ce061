/*
 * Turns an int state and the fields of a DialogModel into visibility and text on the dialog's
 * views. Setters and model field callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits under the lock, derives the values, and
 * writes only to views whose mask matches. The state decides which of the five frames and three
 * texts are shown. The model supplies the title, the button captions, the message, the progress
 * text and max, and decides whether the container and confirm button show. A model must be passed
 * through setModel() for its later field changes to reach this binding.
 */
package com.lemon.hand;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.handzb.util.ViewUtils;
import com.lemon.handzb.view.dialog.superdialog.DialogModel;
import com.lemon.handzb.view.dialog.superdialog.SuccessTickView;
import com.lemon.handzb.widget.NumberProgressBar;

/**
 * Binds a DialogModel and an int state onto the super dialog layout. Each pending change is one
 * bit in mDirtyFlags. Bit 0x400 means rebind everything, and every mask in executeBindings() includes it, so a
 * full pass touches every bound view.
 */
public class DialogSuperLayoutBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 18 of the bindings array, the views that no expression in
     * executeBindings() writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 and 0x4 to 0x200 follow the model and its fields, and bit 2 follows the state. The
     * setters and model callbacks change it under synchronized (this).
     */
    private long mDirtyFlags;
    private DialogModel model;
    /**
     * Picks which frame and texts show. Values 0 to 5 each have a layout, and any other value,
     * e.g. 6, hides all eight state-driven views.
     */
    private int state;
    public final Button cancelButton;
    public final LinearLayout container;
    public final Button confirmButton;
    public final ImageView errorIcon;
    public final View dividerLeft;
    public final View dividerRight;
    public final FrameLayout leftFrame;
    public final ImageView successIcon;
    public final FrameLayout contentFrame;
    public final LinearLayout dialogLayout;
    public final NumberProgressBar progressBar;
    public final FrameLayout progressFrame;
    public final FrameLayout bottomFrame;
    private final TextView titleText;
    private final View buttonDivider;
    private final TextView messageText;
    private final TextView contentText;
    public final FrameLayout loadingFrame;
    public final SuccessTickView successTickView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558545, 14);
        sViewsWithIds.put(2131558555, 15);
        sViewsWithIds.put(2131558558, 16);
        sViewsWithIds.put(2131558559, 17);
        sViewsWithIds.put(2131558560, 18);
    }

    /**
     * The 1 passed up is the number of observed objects; that object is the model, registered as
     * local field 0 by setModel(). mapBindings fills 19 slots, 0 to 18, from the root's tags and
     * the sViewsWithIds table.
     */
    public DialogSuperLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds);
        // -1 marks every bit pending until invalidateAll() at the end narrows it to 0x400 and
        // schedules the first pass.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[10];
        // Views in the numbered slots lose their tag here, while slots 14 to 18, filled through
        // sViewsWithIds, keep theirs.
        this.container.setTag(null);
        this.confirmButton = (Button) bindings[11];
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) bindings[13];
        this.cancelButton.setTag(null);
        this.leftFrame = (FrameLayout) bindings[3];
        this.leftFrame.setTag(null);
        this.successIcon = (ImageView) bindings[15];
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.errorIcon = (ImageView) bindings[14];
        this.dividerLeft = (View) bindings[17];
        this.dividerRight = (View) bindings[16];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.buttonDivider = (View) bindings[12];
        this.buttonDivider.setTag(null);
        this.messageText = (TextView) bindings[8];
        this.messageText.setTag(null);
        this.contentText = (TextView) bindings[9];
        this.contentText.setTag(null);
        this.dialogLayout = (LinearLayout) bindings[0];
        this.dialogLayout.setTag(null);
        this.progressBar = (NumberProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.progressFrame = (FrameLayout) bindings[6];
        this.progressFrame.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[5];
        this.loadingFrame.setTag(null);
        this.successTickView = (SuccessTickView) bindings[18];
        this.bottomFrame = (FrameLayout) bindings[4];
        this.bottomFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogSuperLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals the layout marker. Any other tag, null included,
        // throws with that tag in the message, e.g. "view tag isn't correct on view:null".
        if ("layout/dialog_super_layout_0".equals(view.getTag())) {
            return new DialogSuperLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:"
                + view.getTag());
    }

    /**
     * Turns a model field id into its own dirty bit. For example, 76 sets 4, which only the title
     * mask 1029 (0x405) tests. Id 0 sets bit 1, which every model mask includes, so all
     * model-derived views refresh. Unknown ids return false and add no bit.
     */
    private boolean onFieldChange(DialogModel model2, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            case 7:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40;
                }
                break;
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80;
                }
                break;
            case 9:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100;
                }
                break;
            case 11:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200;
                }
                break;
            case 13:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20;
                }
                break;
            case 49:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                break;
            case 57:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10;
                }
                break;
            case 76:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Registration comes first so that field changes on the new model, routed as local field 0,
     * mark this binding. Bit 1 refreshes every model-driven view but no state-driven one. A null
     * model passes null texts, sends max 0, and hides the container and confirm button.
     */
    public void setModel(DialogModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange((DialogModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String cancelText = null;
        String confirmText = null;
        String titleString = null;
        String contentString = null;
        String messageString = null;
        int max = 0;
        int containerVisibility = 0;
        int confirmVisibility = 0;
        // State and model are read once into locals so every check below sees the same pair.
        int state2 = this.state;
        DialogModel model2 = this.model;
        boolean isUpDown = false;
        boolean isInit = false;
        boolean isLoading = false;
        boolean isTimeOut = false;
        boolean isNomel = false;
        boolean isProgress = false;
        boolean isNomelOrLoading = false;
        int leftFrameVisibilty = 0;
        int contentFrameVisibility = 0;
        int progressFrameVisibility = 0;
        int bottomFrameVisibility = 0;
        int loadingFrameVisibility = 0;
        int titleTextVisibility = 0;
        int messageTextVisibility = 0;
        int contentTextVisibility = 0;
        // each state shows its own frame together with the title, message or content text
        if ((dirtyFlags & 1026) != 0) {
            // Mask 1026 is 0x402, the state bit or a full rebind. States map as 0 isUpDown, 1
            // isInit, 2 isLoading, 3 isTimeOut, 4 isNomel and 5 isProgress.
            isUpDown = state2 == 0;
            isLoading = state2 == 2;
            isInit = state2 == 1;
            isNomel = state2 == 4;
            isTimeOut = state2 == 3;
            isProgress = state2 == 5;
            if ((dirtyFlags & 1026) != 0) {
                if (isUpDown) {
                    dirtyFlags |= 0x40000000;
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x20000000;
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 1026) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x4000000;
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000;
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 1026) != 0) {
                if (isInit) {
                    dirtyFlags |= 0x10000;
                } else {
                    dirtyFlags |= 0x8000;
                }
            }
            if ((dirtyFlags & 1026) != 0) {
                if (isNomel) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if ((dirtyFlags & 1026) != 0) {
                if (isTimeOut) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            if ((dirtyFlags & 1026) != 0) {
                if (isProgress) {
                    dirtyFlags |= 68719476736L;
                } else {
                    dirtyFlags |= 34359738368L;
                }
            }
            // 0 shows a view and 8 hides it (View.VISIBLE and View.GONE). Each frame belongs to a
            // single state, e.g. state 3 shows only bottomFrame and state 0 shows none.
            contentFrameVisibility = isNomel ? 0 : 8;
            progressFrameVisibility = isProgress ? 0 : 8;
            bottomFrameVisibility = isTimeOut ? 0 : 8;
            leftFrameVisibilty = isInit ? 0 : 8;
            loadingFrameVisibility = isLoading ? 0 : 8;
        }
        // 2045 is 0x7FD, every model bit plus 0x400 but not the state bit, so setState() alone
        // skips these reads. Each inner mask pairs one field bit with 1 and 0x400, e.g. 1041 =
        // 0x411 for message.
        if ((dirtyFlags & 2045) != 0) {
            if ((dirtyFlags & 1041) != 0 && model2 != null) {
                messageString = model2.message;
            }
            if ((dirtyFlags & 1057) != 0 && model2 != null) {
                contentString = model2.progressText;
            }
            // The container shows only when model.loading is true; a null model counts as false
            // and hides it.
            if ((dirtyFlags & 1089) != 0) {
                boolean showButtons;
                if (model2 != null) {
                    showButtons = model2.loading;
                } else {
                    showButtons = false;
                }
                if ((dirtyFlags & 1089) != 0) {
                    if (showButtons) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                containerVisibility = showButtons ? 0 : 8;
            }
            // model.detail becomes the cancel button's text under mask 1537 (0x601), and
            // model.caption becomes the confirm button's text under 1281 (0x501).
            if ((dirtyFlags & 1537) != 0 && model2 != null) {
                cancelText = model2.detail;
            }
            if ((dirtyFlags & 1029) != 0 && model2 != null) {
                titleString = model2.title;
            }
            if ((dirtyFlags & 1281) != 0 && model2 != null) {
                confirmText = model2.caption;
            }
            if ((dirtyFlags & 1033) != 0 && model2 != null) {
                max = model2.max;
            }
            // The confirm button and its divider show only when model.progress equals 1. Progress
            // 2 or a null model gives 8 and hides both.
            if ((dirtyFlags & 1153) != 0) {
                boolean isSingleButton = (model2 != null ? model2.progress : 0) == 1;
                if ((dirtyFlags & 1153) != 0) {
                    if (isSingleButton) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                confirmVisibility = isSingleButton ? 0 : 8;
            }
        }
        // The title shows for states 0 and 5 and the content text for 0 and 3. The message shows
        // for 1, 2 and 4, which the next block completes from isNomelOrLoading.
        if ((dirtyFlags & 1026) != 0) {
            isNomelOrLoading = isNomel || isLoading;
            boolean showContent = isTimeOut || isUpDown;
            boolean showTitle = isProgress || isUpDown;
            if ((dirtyFlags & 1026) != 0) {
                if (isNomelOrLoading) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 1026) != 0) {
                if (showContent) {
                    dirtyFlags |= 0x1000000;
                } else {
                    dirtyFlags |= 0x800000;
                }
            }
            if ((dirtyFlags & 1026) != 0) {
                if (showTitle) {
                    dirtyFlags |= 0x1000;
                } else {
                    dirtyFlags |= 0x800;
                }
            }
            contentTextVisibility = showContent ? 0 : 8;
            titleTextVisibility = showTitle ? 0 : 8;
        }
        if ((dirtyFlags & 1026) != 0) {
            // Uses isNomelOrLoading from the block above. Both blocks test mask 1026, so it is
            // always computed before it is read.
            boolean showMessage = isInit || isNomelOrLoading;
            if ((dirtyFlags & 1026) != 0) {
                if (showMessage) {
                    dirtyFlags |= 0x10000000;
                } else {
                    dirtyFlags |= 0x8000000;
                }
            }
            messageTextVisibility = showMessage ? 0 : 8;
        }
        // Views are written only when their mask matches. After setState() alone the flags are 2,
        // so only the eight views under 1026 change and every text keeps its value.
        if ((dirtyFlags & 1089) != 0) {
            ViewUtils.setVisibility(this.container, containerVisibility);
        }
        if ((dirtyFlags & 1153) != 0) {
            ViewUtils.setVisibility(this.confirmButton, confirmVisibility);
            ViewUtils.setVisibility(this.buttonDivider, confirmVisibility);
        }
        if ((dirtyFlags & 1281) != 0) {
            ViewUtils.setText(this.confirmButton, confirmText);
        }
        if ((dirtyFlags & 1537) != 0) {
            ViewUtils.setText(this.cancelButton, cancelText);
        }
        if ((dirtyFlags & 1026) != 0) {
            ViewUtils.setVisibility(this.leftFrame, leftFrameVisibilty);
            ViewUtils.setVisibility(this.contentFrame, contentFrameVisibility);
            ViewUtils.setVisibility(this.titleText, titleTextVisibility);
            ViewUtils.setVisibility(this.messageText, messageTextVisibility);
            ViewUtils.setVisibility(this.contentText, contentTextVisibility);
            ViewUtils.setVisibility(this.progressFrame, progressFrameVisibility);
            ViewUtils.setVisibility(this.loadingFrame, loadingFrameVisibility);
            ViewUtils.setVisibility(this.bottomFrame, bottomFrameVisibility);
        }
        if ((dirtyFlags & 1029) != 0) {
            ViewUtils.setText(this.titleText, titleString);
        }
        if ((dirtyFlags & 1041) != 0) {
            ViewUtils.setText(this.messageText, messageString);
        }
        if ((dirtyFlags & 1057) != 0) {
            ViewUtils.setText(this.contentText, contentString);
        }
        if ((dirtyFlags & 1033) != 0) {
            // max carries model.max, and a null model sends 0.
            DialogModel.bindProgress(this.progressBar, max);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The value is stored before the bit is set, so the pass started by requestRebind() reads the
     * new state. 81 is the id that setVariable() routes here.
     */
    public void setState(int state2) {
        this.state = state2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * This replaces the flags rather than ORing into them. Pending field bits are dropped, but
     * nothing is lost because 0x400 is in every mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 38:
                setModel((DialogModel) variable);
                return true;
            case 81:
                setState((Integer) variable);
                return true;
        }
        return false;
    }
}
