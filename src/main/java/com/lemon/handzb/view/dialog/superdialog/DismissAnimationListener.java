/*
 * Closes the dialog once its exit animation ends: the end callback hides the content view and
 * posts finishDismiss, which dismisses or cancels and then fires the dismissed listener once.
 */
package com.lemon.handzb.view.dialog.superdialog;

import android.view.View;
import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final StatusDialog dialog;

    DismissAnimationListener(StatusDialog bundle) {
        this.dialog = bundle;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * 完成退出动画
     */
    final void finishDismiss() {
        // finish() sets dismissOnFinish, so that path calls dismiss(); a cancel() or timeout path
        // goes through the base cancel instead.
        if (this.dialog.dismissOnFinish) {
            this.dialog.dismiss();
        } else {
            this.dialog.cancelDialog(false);
        }
        if (this.dialog.dismissedListener != null) {
            this.dialog.dismissedListener.onDismissed(this.dialog);
            // Cleared after the call so a later close does not notify again unless a new listener
            // is set.
            this.dialog.dismissedListener = null;
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.dialog.rootView.setVisibility(View.GONE);
        // Posted rather than run inline, so closing happens after this animation callback has
        // returned.
        this.dialog.rootView.post(this::finishDismiss);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
