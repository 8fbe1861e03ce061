package com.lemon.handzb.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Second half of the red packet's flip: once the closed packet is edge-on, it is swapped for the opened
 * one, which turns in from -90 degrees about the same top-centre pivot.
 */
class FlipAnimatorListener extends AnimatorListenerAdapter {
    private final RedPacketDialog dialog;

    FlipAnimatorListener(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.rewardView.setVisibility(View.GONE);
        dialog.closeView.setVisibility(View.VISIBLE);
        dialog.closeView.setPivotX(dialog.rewardView.getWidth() / 2);
        dialog.closeView.setPivotY(0);
        ObjectAnimator.ofFloat(dialog.closeView, "rotationY", -90.0f, 0.0f).setDuration(500).start();
    }
}
