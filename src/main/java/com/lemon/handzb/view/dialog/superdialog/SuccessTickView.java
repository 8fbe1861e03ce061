/*
 * Draws a green tick in two strokes whose lengths follow progress, from 0 to 1. Any other code
 * sees the whole tick, because progress starts at 1. startTickAnimation runs progress from 0 to 1
 * over 500 ms and redraws on each step.
 */
package com.lemon.handzb.view.dialog.superdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lemon.handzb.util2.DensityUtil;

/**
 * Green tick mark; startTickAnimation draws it stroke by stroke, short leg first.
 */
public class SuccessTickView extends View {
    //勾的两笔:短边占前 1/3 的进度
    private static final float SHORT_PART = 1 / 3f;
    private Paint paint;
    /**
     * Starts at 1 so the tick is fully drawn until an animation begins.
     */
    private float progress = 1;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#A5DC86"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The 4 dp stroke width is converted to pixels, so the line looks equally thick on every
        // screen density.
        paint.setStrokeWidth(DensityUtil.dp2px(context, 4));
    }

    public void startTickAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the value and invalidates, so onDraw repaints the tick at that
                // point.
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Corner points: start of the short leg, the bottom of the tick, the end of the long leg.
        float x0 = w * 0.25f, y0 = h * 0.52f;
        float x1 = w * 0.43f, y1 = h * 0.70f;
        float x2 = w * 0.75f, y2 = h * 0.33f;
        float shortPart = Math.min(progress / SHORT_PART, 1);
        canvas.drawLine(x0, y0, x0 + (x1 - x0) * shortPart, y0 + (y1 - y0) * shortPart, paint);
        // The long leg starts only after the short leg is complete. It grows from the bottom
        // point, so the two legs join there.
        if (progress > SHORT_PART) {
            float longPart = (progress - SHORT_PART) / (1 - SHORT_PART);
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * longPart, y1 + (y2 - y1) * longPart, paint);
        }
    }
}
