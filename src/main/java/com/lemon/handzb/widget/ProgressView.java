/*
 * Draws a pill-shaped track, a fill proportional to count over total, and the raw "count/total"
 * text centred on top; setProgress stores both values and asks for a redraw.
 */
package com.lemon.handzb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lemon.handzb.util2.DensityUtil;

/**
 * Rounded bar filled to count/total, with "count/total" written in its middle.
 */
public class ProgressView extends View {
    //底色和进度的画笔
    private Paint trackPaint, fillPaint;
    //文字画笔
    private Paint textPaint;
    private RectF rect = new RectF();
    private int count;
    private int total;

    public ProgressView(Context context) {
        super(context);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(0x33FFFFFF);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#FFB300"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.sp2px(context, 14));
    }

    public void setProgress(int count, int total) {
        this.count = count;
        this.total = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // The shared rect is reset to the full bounds on every draw, because the fill step narrows
        // its right edge.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Skipping a total of 0 avoids dividing by zero. A count above total is capped, so 5 of 4
        // fills the whole width, while 3 of 4 on a 200 px view fills 150 px.
        if (total > 0 && count > 0) {
            rect.right = getWidth() * Math.min(count, total) / (float) total;
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of top plus bottom centres the glyph box on the bar's middle line.
        canvas.drawText(count + "/" + total, getWidth() / 2f, radius - (fm.top + fm.bottom) / 2, textPaint);
    }
}
