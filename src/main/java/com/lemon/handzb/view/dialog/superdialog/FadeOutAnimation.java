/*
 * Fades the whole dialog window rather than one view: each frame sets the window alpha to 1 minus
 * the interpolated time, so at 0.25 the window is 0.75 opaque.
 */
package com.lemon.handzb.view.dialog.superdialog;

import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class FadeOutAnimation extends Animation {
    final StatusDialog dialog;

    FadeOutAnimation(StatusDialog bundle) {
        this.dialog = bundle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        params.alpha = 1.0F - interpolatedTime;
        this.dialog.getWindow().setAttributes(params);
    }
}
