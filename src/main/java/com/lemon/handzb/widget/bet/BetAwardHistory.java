/*
 * Draws a rounded card that lists award rows, with each item's id on the left and its time to the
 * right of a full-height vertical divider. measureHeight derives the row height from the height of
 * a sample string plus a margin above and below, and adds one line width between each pair of
 * rows. onSizeChanged sizes the background and places the divider so that the time column fits the
 * first item's time. onDraw then walks the rows with a running y offset that matches the measured
 * height.
 */
package com.lemon.handzb.widget.bet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lemon.hand.R;
import com.lemon.handzb.model2.AwardItem;
import com.lemon.handzb.util2.DensityUtil;

import java.util.List;

public class BetAwardHistory extends View {


    private Paint textPaint;
    private Paint bgPaint;
    private Paint linePaint;
    //背景的圆角
    private int cornerRadius;
    private int backgroundColor;
    //文本
    private int textSize;
    private int textColor;
    /**
     * Tight height of a sample string, refreshed on every measure pass together with rowHeight.
     * onDraw reads both values, so it depends on onMeasure having run first.
     */
    private int textHeight;
    //分割线
    private int lineColor;
    //分割线的宽度
    private int lineWidth;
    //行高度
    private int rowHeight;
    //分割竖线的位置
    private int dividerX;
    //文字的边距
    private int padding;
    //间隔
    private int margin;
    /**
     * Rows to draw, one row per entry. A null list and an empty list both draw only the
     * background, and they measure as zero rows unless includeHeader is set.
     */
    private List<AwardItem> items;
    //是否包含头部
    private boolean includeHeader = false;
    //尺寸
    private RectF bounds;

    public BetAwardHistory(Context context) {
        super(context);
        init();
    }

    public BetAwardHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Rows are the items plus one if includeHeader is set. For example, textHeight 30, margin 20
     * and lineWidth 3 with three items give 3*70 + 2*3 = 216 px, and AT_MOST caps that at the spec
     * size. Under EXACTLY the spec size is returned, but textHeight and rowHeight are still
     * refreshed first.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        textHeight = measureTextBounds("测试")[1];
        rowHeight = textHeight + margin * 2;
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else {
            int h = 0;
            int row = 0;
            if (includeHeader) {
                row += 1;
            }
            if (items != null && items.size() != 0) {
                row += items.size();
            }
            h += (textHeight + margin * 2) * row;
            h = h + Math.max(row - 1, 0) * lineWidth;
            if (specMode == MeasureSpec.AT_MOST) {
                h = Math.min(h, specSize);
            }
            return h;
        }
    }

    private void init() {
        bounds = new RectF();
        cornerRadius = DensityUtil.dp2px(getContext(), 5.0F);
        backgroundColor = getResources().getColor(R.color.bet_item_bg);
        lineWidth = DensityUtil.dp2px(getContext(), 1.0F);
        lineColor = getResources().getColor(R.color.bet_head_dovider);
        textColor = getResources().getColor(R.color.bet_text_color1);
        textSize = getResources().getDimensionPixelSize(R.dimen.btn_right_text_size);
        margin = DensityUtil.dp2px(getContext(), 10.0F);
        padding = DensityUtil.dp2px(getContext(), 16.0F);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(backgroundColor);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

    }

    /**
     * Returns {width, height} of the text's tight pixel bounds at textPaint's current text size.
     */
    private int[] measureTextBounds(String text) {
        Rect textRect = new Rect();
        //利用画笔来测量文字的范围大小
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        return new int[]{textRect.width(), textRect.height()};
    }

    private int getSpecSize(int measureSpec) {
        return MeasureSpec.getSize(measureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The background is drawn before the empty check, so an empty list still shows the rounded
        // card.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, bgPaint);
        int i = 0;
        if (items == null || items.size() <= 0) {
            return;
        }
        for (int j = 0; j < items.size(); j++) {

            // i marks the bottom of the current row. The baseline sits at that bottom minus half
            // the gap between rowHeight and textHeight. With rowHeight 70 and textHeight 30, the
            // first baseline is 70 - (35 - 15) = 50, which centres the glyph box vertically in the
            // row.
            i += rowHeight;

            AwardItem item = items.get(j);
            String tv1 = item.getId();
            String tv2 = item.getTime();
            float left = padding;
            float top = i - (rowHeight / 2 - textHeight / 2);
            canvas.drawText(tv1, left, top, textPaint);

            int left2 = dividerX + padding;

            canvas.drawText(tv2, left2, top, textPaint);
            // Separators go only between rows. lineWidth is added before the line is drawn so the
            // next row starts below it, which matches the extra height counted in measureHeight.
            if (j != items.size() - 1) {
                i += lineWidth;
                canvas.drawLine(0, i, getWidth(), i, linePaint);
            }

        }
        // Drawn last so the vertical divider crosses every row separator from top to bottom.
        canvas.drawLine(dividerX, 0, dividerX, getHeight(), linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getSpecSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = w;
        bounds.bottom = h;

        if (items != null && items.size() > 0) {
            // The time column is sized from the first item only: its text width plus padding on
            // both sides, counted from the right edge. With w 600, time width 200 and padding 48,
            // dividerX is 304 and times start at 352. If the list is empty here, dividerX keeps
            // its previous value, which starts at 0.
            dividerX = (int) (w - textPaint.measureText(items.get(0).getTime()) - padding * 2);
        }
    }
}
