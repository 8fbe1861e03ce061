/*
 * Animation base that records the animated view's size when the framework initializes it, then on
 * each frame can interpolate a scale factor. Subclasses read the protected fields to build their
 * own transforms.
 */
package com.lemon.handzb.animation;

import android.graphics.Camera;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewPropertyAnimation extends Animation{
    
    protected int width = 0;
    protected int height = 0;
    
    protected float scale = 1.0f;
    protected float rotationX = 0.0f;
    protected float rotationY = 0.0f;
    protected float scaleX = 1.0f;
    protected float scaleY = 1.0f;
    protected float translationX = 0.0f;
    protected float translationY = 0.0f;
    protected float translationZ = 0.0f;
    protected float rotationZ = 0.0f;
    protected float pivotX = 0.0f;
    protected float pivotY = 0.0f;
    protected float alpha = 0.0f;
    protected float offsetY = 0.0f;
    protected float cameraDistance = -8.0f;
    private final Camera camera = new Camera();
    
    /**
     * Both bounds start at -1, and a negative value in either one turns scale interpolation off,
     * so scale keeps its current value.
     */
    private float fromScale = -1.0f;
    private float toScale = -1.0f;
    
    @Override
    protected void applyTransformation(float interpolatedTime,
            Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Linear blend: with fromScale 0.5, toScale 1.5 and interpolatedTime 0.4, scale becomes
        // 0.5 + 1.0 * 0.4 = 0.9.
        if(fromScale >= 0 && toScale >= 0){
            scale = fromScale + (toScale - fromScale) * interpolatedTime;
        }
    }
    
    @Override
    public void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The size is stored here because the framework calls initialize before any
        // applyTransformation frame.
        this.width = width;
        this.height = height;
    }
}
