/*
 * Draws a one-row progress bar whose percentage label moves along it. setProgress clamps the value
 * and invalidates, onMeasure makes the view one text line tall, and onDraw splits the width into a
 * thick reached line, the label with a small gap on each side, and a thin unreached line.
 */
package com.lemon.handzb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lemon.hand.R;
import com.lemon.handzb.util2.DensityUtil;

/**
 * Horizontal bar for a progress of 0–100: the reached part, the percentage text, then the rest.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private int progress;
    //已完成和未完成部分的画笔
    private Paint reachedPaint, unreachedPaint;
    private Paint textPaint;
    //文字两边的间隔
    private float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(context.getResources().getColor(R.color.primary));
        reachedPaint.setStrokeWidth(DensityUtil.dp2px(context, 2));
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(DensityUtil.dp2px(context, 1));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(reachedPaint.getColor());
        textPaint.setTextSize(DensityUtil.sp2px(context, 10));
        textOffset = DensityUtil.dp2px(context, 3);
    }

    public void setProgress(int progress) {
        // Clamps to 0–100 so onDraw never places the label outside the padding: 130 becomes 100,
        // and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the text's ascent-to-descent span plus vertical padding; the width takes
        // whatever size the spec offers, in any mode.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The label moves across the width left after reserving its own width and both gaps, so at
        // 100 it ends flush with the right padding. Example: 300 px inner width, 30 px label, 3 px
        // gap and progress 50 give (300 - 36) * 50 / 100 = 132.
        float textStart = left + (right - left - textWidth - textOffset * 2) * progress / MAX;
        if (progress > 0) {
            canvas.drawLine(left, centerY, textStart, centerY, reachedPaint);
        }
        // Ascent is negative, so subtracting half of descent plus ascent puts the text's vertical
        // middle on centerY.
        canvas.drawText(text, textStart + textOffset, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset * 2;
        // At 100 the unreached start equals right (264 + 30 + 6 = 300 in the example), so no grey
        // line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
