/*
 * A RecyclerView that scales both fling velocities by flingScale before flinging.
 */
package com.lemon.handzb.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose fling velocity is multiplied by flingScale (0.5 flings half as far).
 */
public class CustomRecycleView extends RecyclerView {
    /**
     * 1 leaves flings unchanged.
     */
    private double flingScale = 1;

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingScale(double flingScale) {
        this.flingScale = flingScale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The cast truncates toward zero: velocity 1001 with scale 0.5 becomes 500. A scale of 0
        // gives zero velocity, which RecyclerView does not fling.
        return super.fling((int) (velocityX * flingScale), (int) (velocityY * flingScale));
    }
}
