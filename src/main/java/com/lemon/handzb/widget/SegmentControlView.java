/*
 * A horizontal segmented control that draws one cell per text, rounded at both ends, fills the
 * selected cell with primaryColor and reports changes to an OnSegmentSelectedListener. Colours and
 * sizes come from XML attributes or dp/sp defaults. onSizeChanged derives the inset content
 * rectangle and segment width, which drawing and hit testing share. Touches show a half-blended
 * pressed cell and select it on release. As a ViewPager listener, scroll callbacks set pageIndex
 * and pageOffset so the current and next cells cross-fade while the page moves.
 */
package com.lemon.handzb.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lemon.hand.R;
import com.lemon.handzb.util2.DensityUtil;

/**
 * 分段选择控件
 */
public class SegmentControlView extends View implements OnPageChangeListener {
    //内容矩形
    private RectF contentRect;
    //圆角矩形
    private RectF cornerRect;
    //分段的路径
    private Path segmentPath;
    //填充的颜色
    private Paint fillPaint;
    //笔画颜色
    private Paint strokePaint;
    //字体的颜色
    private Paint textPaint;
    //颜色渐变
    protected ArgbEvaluator colorEvaluator;
    //分段宽度
    private float segmentWidth;
    //文字基线
    private float textBaselineOffset;

    //水平内边距
    private int horizontalPadding = 8;
    //垂直内边距
    private int verticalPadding = 6;
    //文字
    private String[] texts = null;
    //主题颜色
    private int primaryColor = Color.RED;
    //正常状态的时候,填充的颜色
    private int normalColor = Color.WHITE;
    //上个按下的控制点
    private int prevPressedIndex = -1;
    //选择后,文本颜色
    private int selectedTextColor = Color.WHITE;
    //正常状态的时候,文本颜色
    private int normalTextColor = Color.RED;
    //边界颜色
    private int strokeColor = Color.RED;
    //边界宽度
    private int strokeWidth = 1;
    //圆角的大小
    private int cornerRadius = 2;
    //字体大小
    private int textSize = 17;
    //按下的控制点位置
    private int pressedIndex = -1;
    //选择的控制点位置
    private int selectedIndex;
    //设置选择改变的监听器
    private OnSegmentSelectedListener selectedListener;

    //选择某一页=======================================

    //页面索引
    private int pageIndex = -1;
    /**
     * Kept only to register this view as the pager's page-change listener.
     */
    private ViewPager viewPager;
    /**
     * Fraction scrolled from page pageIndex toward the next one; any nonzero value switches
     * drawSegments to cross-fade colouring.
     */
    private float pageOffset = 0;

    /**
     * attrs may be null, which selects the dp/sp defaults in initAttributes.
     */
    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 设置选择的控制点
     *
     * @param selectedIndex 索引
     */
    public void setSelectedIndex(int selectedIndex) {
        // Only a real change notifies the listener and redraws. Any int is accepted; an index
        // matching no cell leaves every cell unfilled.
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            if (selectedListener != null) {
                selectedListener.onSelected(this.selectedIndex);
            }
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * With font top -30 and bottom 8 the offset is 11, which moves the baseline below the centre
     * line so the glyph box is centred on it; null metrics give 0.
     */
    private float getTextCenterOffset(Paint.FontMetrics fontMetrics) {
        if (fontMetrics == null) {
            return 0.0f;
        }
        float offset = Math.abs(fontMetrics.top + fontMetrics.bottom) / 2;
        return offset;
    }

    /**
     * Outside contentRect the result is -1; inside, the scan finds the cell whose half-open span
     * holds x, e.g. left 10, width 100 and x 215 give cell 2.
     */
    private int findSegmentIndex(float x, float y) {
        if (contentRect.contains(x, y)) {
            int segmentCount = texts.length;
            for (int i = 0; i < segmentCount; i += 1) {
                if (x >= contentRect.left + i * segmentWidth &&
                        x < contentRect.left + (i + 1) * segmentWidth) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * toSelected blends from normalColor toward primaryColor, otherwise the reverse, so fraction 0
     * is always the starting colour of the chosen direction.
     */
    private int evaluateFillColor(float fraction, boolean toSelected) {
        if (toSelected) {
            return (int) colorEvaluator.evaluate(fraction, normalColor, primaryColor);

        } else {
            return (int) colorEvaluator.evaluate(fraction, primaryColor, normalColor);
        }
    }

    /**
     * Rounds to the nearest pixel; null or empty text gives -1, which the max with 0 in
     * maxTextWidth discards.
     */
    private int measureTextWidth(String text, Paint paint) {
        int result = -1;
        if (!TextUtils.isEmpty(text)) {
            result = (int) (paint.measureText(text) + 0.5f);
        }
        return result;
    }

    private int maxTextWidth(String[] texts, Paint paint) {
        int result = 0;
        if (texts != null) {
            for (String string : texts) {
                if (string != null) {
                    result = Math.max(measureTextWidth(string, paint), result);
                }
            }
        }
        return result;
    }

    /**
     * The XML defaults are raw pixel counts, while the branch without attrs converts the same
     * numbers from sp and dp.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.ViewPagerControlView);
            normalColor = typedArray.getColor(R.styleable.ViewPagerControlView_normalColor, Color.WHITE);
            primaryColor = typedArray.getColor(R.styleable.ViewPagerControlView_primaryColor, Color.RED);
            normalTextColor = typedArray.getColor(R.styleable.ViewPagerControlView_normalTextColor, Color.RED);
            selectedTextColor = typedArray.getColor(R.styleable.ViewPagerControlView_selectedTextColor, Color.WHITE);
            textSize = typedArray.getDimensionPixelSize(R.styleable.ViewPagerControlView_textSize, 17);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ViewPagerControlView_strokeWidth, 1);
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ViewPagerControlView_cornerRadius, 2);
            strokeColor = typedArray.getColor(R.styleable.ViewPagerControlView_strokeColor, Color.RED);
            horizontalPadding = typedArray.getDimensionPixelSize(R.styleable.ViewPagerControlView_horizontalPadding, 8);
            verticalPadding = typedArray.getDimensionPixelSize(R.styleable.ViewPagerControlView_verticalPadding, 6);
            typedArray.recycle();
        } else {
            normalColor = Color.WHITE;
            primaryColor = Color.RED;
            normalTextColor = Color.RED;
            selectedTextColor = Color.WHITE;
            textSize =
                    DensityUtil.sp2px(context, 17);
            strokeWidth =
                    DensityUtil.dp2px(context, 1);
            cornerRadius =
                    DensityUtil.dp2px(context, 2);
            strokeColor = Color.RED;
            horizontalPadding =
                    DensityUtil.dp2px(context, 8);
            verticalPadding =
                    DensityUtil.dp2px(context, 6);
        }
        //初始化文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        //初始化填充画笔
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        //初始化边框画笔
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        contentRect = new RectF();
        cornerRect = new RectF();
        segmentPath = new Path();
        colorEvaluator = new ArgbEvaluator();
        // Computed once from the text size above; a later size change would need this redone.
        textBaselineOffset =
                getTextCenterOffset(textPaint.getFontMetrics());
        // Being clickable makes View.onTouchEvent, whose result onTouchEvent returns, report DOWN
        // as handled, so the rest of the gesture keeps arriving.
        setClickable(true);
    }

    /**
     * Each cell is rebuilt in segmentPath: the first gets rounded left corners, the last rounded
     * right corners, and middle cells are plain rectangles. Each is filled, stroked and labelled
     * in turn. cornerRect keeps the 2*cornerRadius size from onSizeChanged and is only moved for
     * each arc.
     */
    private void drawSegments(Canvas canvas) {
        int segmentCount = texts.length;
        for (int i = 0; i < segmentCount; i += 1) {
            float offset = contentRect.left + segmentWidth * i;
            segmentPath.reset();
            if (i == 0) {
                segmentPath.moveTo(contentRect.left, contentRect.top + cornerRadius);
                //顶部的左侧圆角
                cornerRect.offsetTo(contentRect.left, contentRect.top);
                // Starting at 180° and sweeping 90° traces the top-left quarter circle from the
                // left edge up to the top edge, joining the moveTo point above.
                segmentPath.arcTo(cornerRect, 180, 90);
                segmentPath.lineTo(contentRect.left + segmentWidth, contentRect.top);
                segmentPath.lineTo(contentRect.left + segmentWidth, contentRect.bottom);
                segmentPath.lineTo(contentRect.left + cornerRadius, contentRect.bottom);
                //底部的左侧圆角
                cornerRect.offsetTo(contentRect.left, contentRect.bottom - 2 * cornerRadius);
                // From 90° (bottom) to 180° (left), ending on the left edge, where close() joins
                // back to the starting point.
                segmentPath.arcTo(cornerRect, 90, 90);
            } else if (i == segmentCount - 1) {
                segmentPath.moveTo(contentRect.left + i * segmentWidth, contentRect.top);
                segmentPath.lineTo(contentRect.right - cornerRadius, contentRect.top);
                //顶部的右侧圆角
                cornerRect.offsetTo(contentRect.right - 2 * cornerRadius, contentRect.top);
                // The last cell's arcs run 270° to 360° (top to right) and 0° to 90° (right to
                // bottom).
                segmentPath.arcTo(cornerRect, 270, 90);
                segmentPath.lineTo(contentRect.right, contentRect.bottom - cornerRadius);
                //底部的右侧圆角
                cornerRect.offsetTo(contentRect.right - 2 * cornerRadius,
                        contentRect.bottom - 2 * cornerRadius);
                segmentPath.arcTo(cornerRect, 0, 90);
                segmentPath.lineTo(contentRect.left + i * segmentWidth, contentRect.bottom);
            } else {
                segmentPath.moveTo(offset, contentRect.top);
                segmentPath.lineTo(offset + segmentWidth, contentRect.top);
                segmentPath.lineTo(offset + segmentWidth, contentRect.bottom);
                segmentPath.lineTo(offset, contentRect.bottom);
            }
            segmentPath.close();
            //绘制填充
            int fillColor;
            int textColor;
            // A nonzero pageOffset means a pager scroll is in progress: cell pageIndex fades from
            // selected toward normal and the next cell the other way by the same fraction. E.g.
            // offset 0.25 gives cell pageIndex 75% primaryColor and the next cell 25%. At offset
            // 0, colours follow selectedIndex.
            if (pageOffset != 0) {
                if (i == pageIndex) {
                    fillColor = evaluateFillColor(pageOffset, false);
                    textColor = evaluateTextColor(pageOffset, false);
                } else if (i == pageIndex + 1) {
                    fillColor = evaluateFillColor(pageOffset, true);
                    textColor = evaluateTextColor(pageOffset, true);
                } else {
                    fillColor = normalColor;
                    textColor = normalTextColor;
                }
            } else {
                if (i == selectedIndex) {
                    fillColor = primaryColor;
                    textColor = selectedTextColor;
                } else {
                    fillColor = normalColor;
                    textColor = normalTextColor;
                }
            }
            fillPaint.setColor(fillColor);
            textPaint.setColor(textColor);
            // A pressed cell overrides the above: fill moves 50% and text 35% toward the opposite
            // state, so pressing the selected cell lightens it and pressing another tints it.
            if (pressedIndex == i) {
                fillColor = evaluateFillColor(0.50f, pressedIndex != selectedIndex);
                textColor = evaluateTextColor(0.35f, pressedIndex != selectedIndex);
                fillPaint.setColor(fillColor);
                textPaint.setColor(textColor);
            }
            canvas.drawPath(segmentPath, fillPaint);
            // The stroke is drawn after the fill, so the border stays on top.
            canvas.drawPath(segmentPath, strokePaint);
            //绘制文字
            canvas.drawText(texts[i], offset + segmentWidth / 2,
                    contentRect.centerY() + textBaselineOffset, textPaint);
        }
    }

    /**
     * With one text, drawSegments would take only the first-cell branch, rounding the left side
     * alone.
     */
    private void checkTexts(String[] texts) {
        if (texts == null || texts.length < 2) {
            throw new IllegalArgumentException(
                    "SegmentControlView's content text array'length should larger than 1");
        }
    }

    /**
     * Same direction rule as evaluateFillColor, using the two text colours.
     */
    private int evaluateTextColor(float fraction, boolean toSelected) {
        if (toSelected) {
            return (int) colorEvaluator.evaluate(fraction, normalTextColor, selectedTextColor);

        } else {
            return (int) colorEvaluator.evaluate(fraction, selectedTextColor, normalTextColor);

        }
    }

    /**
     * Uses the tight glyph bounds, so the height depends on the actual characters; null or empty
     * text gives -1.
     */
    private int measureTextHeight(String text, Paint paint) {
        int result = -1;
        if (!TextUtils.isEmpty(text)) {
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            result = rect.height();
        }
        return result;
    }

    /**
     * setTexts rejects arrays shorter than two, so this is true only before any texts are set.
     */
    private boolean isTextsEmpty(String[] texts) {
        return texts == null || texts.length == 0;
    }

    private int maxTextHeight(String[] texts, Paint paint) {
        int result = 0;
        if (texts != null) {
            for (String string : texts) {
                if (string != null) {
                    result = Math.max(measureTextHeight(string, paint), result);
                }
            }
        }
        return result;
    }

    /**
     * The desired width gives every cell the widest text plus horizontal padding and stroke on
     * both sides, times the cell count, at least 2*cornerRadius, plus view padding. E.g. widest
     * 40, padding 8, stroke 1 and three texts give (16+40+2)*3 = 174; AT_MOST caps it. This reads
     * texts.length, so setTexts must come before a non-exact measure.
     */
    private int measureWidthSpec(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int desiredWidth =
                    (2 * horizontalPadding +
                            maxTextWidth(texts, textPaint) + 2 * strokeWidth) * texts.length;
            if (desiredWidth < 2 * cornerRadius) {
                desiredWidth = 2 * cornerRadius;
            }
            desiredWidth = desiredWidth + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(desiredWidth, specSize);
            } else {
                result = desiredWidth;
            }
        }
        return result;
    }

    /**
     * The desired height is the tallest text's bounds plus vertical padding and stroke on both
     * sides, raised to 2*cornerRadius if smaller, plus view padding; e.g. 20 + 12 + 2 = 34.
     */
    private int measureHeightSpec(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int desiredHeight = 2 * verticalPadding + maxTextHeight(texts, textPaint) + 2 * strokeWidth;
            if (desiredHeight < 2 * cornerRadius) {
                desiredHeight = 2 * cornerRadius;
            }
            desiredHeight = desiredHeight + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(desiredHeight, specSize);
            } else {
                result = desiredHeight;
            }
        }
        return result;
    }

    //实现ViewPager的OnPageChangeListener接口方法=================================================

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Writes selectedIndex directly, bypassing the listener, so scrolling alone never
        // notifies; once the offset returns to 0, drawing follows selectedIndex again.
        selectedIndex = position;
        pageIndex = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Goes through setSelectedIndex, so the listener hears of it only if the index differs
        // from what onPageScrolled last wrote.
        setSelectedIndex(position);
    }

    /**
     * Colours depend only on position and offset, so the scroll state is not needed.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //View本身的方法==============================================================================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until texts are set.
        if (!isTextsEmpty(texts)) {
            drawSegments(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidthSpec(widthMeasureSpec);
        int height = measureHeightSpec(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentRect.left = getPaddingLeft();
        contentRect.top = getPaddingTop();
        contentRect.right = w - getPaddingRight();
        contentRect.bottom = h - getPaddingBottom();
        // Half the stroke, rounded up, keeps the outline (centred on the path) inside the view;
        // e.g. a 3 px stroke insets 2 px per side.
        float inset = (float) Math.ceil(strokeWidth / 2f);
        contentRect.inset(inset, inset);
        // setTexts also computes segmentWidth, from whatever contentRect held at that time.
        if (texts != null && texts.length > 0) {
            segmentWidth = contentRect.width() / texts.length;
        }
        //圆角矩形宽度、高度大小
        cornerRect.left = 0;
        cornerRect.top = 0;
        cornerRect.right = 2 * cornerRadius;
        cornerRect.bottom = 2 * cornerRadius;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Kept so DOWN and MOVE redraw only when the pressed cell changes.
        prevPressedIndex = pressedIndex;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedIndex = findSegmentIndex(event.getX(), event.getY());
                if (prevPressedIndex != pressedIndex) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release selects the cell under the finger, even if DOWN was on another; lifting
                // outside every cell selects nothing. The listener hears only of a change, and
                // selectedIndex is written directly rather than through setSelectedIndex.
                pressedIndex = findSegmentIndex(event.getX(), event.getY());
                if (pressedIndex != -1) {
                    if (selectedListener != null && selectedIndex != pressedIndex) {
                        selectedListener.onSelected(pressedIndex);
                    }
                    selectedIndex = pressedIndex;
                }
                pressedIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                pressedIndex = findSegmentIndex(event.getX(), event.getY());
                if (prevPressedIndex != pressedIndex) {
                    invalidate();
                }
                break;
        }
        // Returns the superclass result, which is true because the view is clickable, so later
        // events of the gesture keep coming and click listeners still run.
        return super.onTouchEvent(event);
    }

    //设置文字=====================================================================================

    /**
     * 设置内容文字
     *
     * @param texts 文字
     */
    public void setTexts(String[] texts) {
        checkTexts(texts);
        if (texts == null || texts.length < 2) {
            throw new IllegalArgumentException(
                    "content text array'length should larger than 1");
        }
        this.texts = texts;
        // Before the first layout contentRect is empty, giving 0 until onSizeChanged recomputes
        // it; requestLayout re-measures for the new texts.
        segmentWidth = contentRect.width() / texts.length;
        requestLayout();
        invalidate();
    }

    //设置颜色=====================================================================================

    /**
     * 设置主要的颜色
     *
     * @param color 颜色
     */
    public void setPrimaryColor(int color) {
        // The border paint is set directly because strokeColor is read only when the paint is
        // first created.
        this.primaryColor = color;
        //未选中的文本颜色
        this.normalTextColor = color;
        //边框颜色
        this.strokeColor = color;
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * 设置选择的改变事件监听器
     *
     * @param selectedListener 事件监听器
     */
    public void setOnSelectedChangeListener(OnSegmentSelectedListener selectedListener) {
        // Replaces any previous listener; null stops notifications.
        this.selectedListener = selectedListener;
    }

    /**
     * 设置ViewPager
     *
     * @param viewPager ViewPager
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (this.viewPager != null) {
            // setOnPageChangeListener replaces any single listener already set on the pager; a
            // null pager is only stored.
            this.viewPager.setOnPageChangeListener(this);
        }
    }

}
