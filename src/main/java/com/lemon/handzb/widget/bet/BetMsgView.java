/*
 * Draws a white rounded panel that a horizontal line and a vertical line divide into four cells.
 * The left column holds two fixed titles, and the right column shows optional badge text beside
 * each one. onSizeChanged computes the four cell rectangles from the view size and the width of
 * the top-left title. onDraw and touch hit-testing both read those rectangles. Only the
 * bottom-left cell reacts to touch: a press there switches its title, underline and right badge to
 * pressedColor. Releasing inside the cell calls the stored listener, at most once per two seconds.
 */
package com.lemon.handzb.widget.bet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lemon.hand.R;
import com.lemon.handzb.util2.DensityUtil;

public class BetMsgView extends View {

    private Paint textPaint; //画文字的Paint
    private Paint linePaint; // 画线的Paint
    private Paint fillPaint; //填充背景的Paint

    private int strokeWidth; //画笔的宽度
    private int lineColor;   //线的颜色
    private int cornerRadius; //圆角
    private int titleColor; //标题文字的颜色
    private int normalColor;//文字普通状态的颜色
    private int pressedColor; //文字按下的颜色
    private int highlightColor; //高亮的颜色
    private int currentColor; //当前文字的颜色
    private int textSize;

    private int padding; //文字的边距
    private int textHeight; //文字的高度

    /* 尺寸描述 */
    private RectF bounds;
    private RectF topLeftRect; //左上矩形
    private RectF topRightRect; //右上矩形
    private RectF bottomLeftRect; //左下矩形
    private RectF bottomRightRect; //右下矩形

    private String titleLeft; //左上文本
    private String titleRight; //左下文本
    private String leftBadge; //右上角标
    private String rightBadge;//右边角标
    /**
     * True only while a gesture that began in the bottom-left cell has stayed inside it.
     */
    private boolean pressed;
    /**
     * Time of the last delivered click, used for the 2000 ms throttle. Its starting value of 0
     * lets the first click through.
     */
    private long lastClickTime;

    private OnClickListener clickListener;

    public BetMsgView(Context context) {
        super(context);
        init();
    }

    public BetMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Always takes the spec size, whatever the mode.
     */
    private int measureWidth(int measureSpec) {
        return MeasureSpec.getSize(measureSpec);
    }

    private void init() {
        titleLeft = "中奖情况";
        titleRight = "我的竞猜";
        textSize = getResources().getDimensionPixelSize(R.dimen.btn_text_size);
        cornerRadius = DensityUtil.dp2px(getContext(), 5.0F);
        strokeWidth = DensityUtil.dp2px(getContext(), 1.0F);
        lineColor = getResources().getColor(R.color.bet_head_dovider);
        padding = DensityUtil.dp2px(getContext(), 16.0F);
        titleColor = getResources().getColor(R.color.bet_text_color2);
        highlightColor = getResources().getColor(R.color.bet_buy_btn_color);
        normalColor = getResources().getColor(R.color.bet_title_text);
        pressedColor = getResources().getColor(R.color.bet_title_text_prerssed);
        currentColor = normalColor;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextSize(textSize);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        //矩形尺寸
        bounds = new RectF();
        topLeftRect = new RectF();
        topRightRect = new RectF();
        bottomLeftRect = new RectF();
        bottomRightRect = new RectF();
    }

    /**
     * 判断触摸的点x,y是否在我的竞猜的文字范围内
     */
    private boolean isTouchInside(float x, float y) {
        return bottomLeftRect.contains(x, y);
    }

    private int[] measureTextBounds(String text) {
        Rect textRect = new Rect();
        //利用画笔来测量文字的范围大小
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        return new int[]{textRect.width(), textRect.height()};
    }

    /**
     * Height is one text height, four paddings and one stroke. With textHeight 40, padding 48 and
     * strokeWidth 3, that gives 40 + 192 + 3 = 235 px, capped by AT_MOST. textHeight is refreshed
     * in every mode because onDraw positions the text with it.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            textHeight = measureTextBounds("测试")[1];
            return specSize;
        } else {
            int[] size = measureTextBounds("测试");
            textHeight = size[1];
            int h = textHeight + padding * 4 + strokeWidth;
            if (specMode == MeasureSpec.AT_MOST) {
                h = Math.min(h, specSize);
            }
            return h;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach, so setOnClickListener must be called again if the
        // view is reattached.
        clickListener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {


        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        //画左边的文字
        textPaint.setColor(titleColor);
        // Half the cell height plus half the text height puts the baseline where the glyph box is
        // centred vertically in the top row.
        float baseline = topLeftRect.height() / 2 + textHeight / 2;
        canvas.drawText(titleLeft, padding, baseline, textPaint);
        if (!TextUtils.isEmpty(leftBadge)) {
            // The badge is centred horizontally in the top-right cell by offsetting from that
            // cell's left edge by half the spare width.
            int left = (int) (topRightRect.width() / 2 - textPaint.measureText(leftBadge) / 2);
            canvas.drawText(leftBadge, topLeftRect.right + left, baseline, textPaint);
        }
        // From here on, textPaint uses the press-state colour, so the bottom title, its underline
        // and the right badge all follow the press feedback.
        textPaint.setColor(currentColor);
        baseline = topLeftRect.height() + (topRightRect.height() / 2 + textHeight / 2 - strokeWidth);
        canvas.drawText(titleRight, padding, baseline, textPaint);
        //画底部划线
        baseline = strokeWidth + bottomLeftRect.top + bottomLeftRect.height() / 2 + textHeight / 2;
        // The underline is drawn with textPaint, so it shares the title's current colour and the
        // strokeWidth set in init. It spans the bottom-left cell minus padding on each side.
        canvas.drawLine(padding, baseline, bottomLeftRect.right - padding, strokeWidth + bottomLeftRect.top + bottomLeftRect.height() / 2 + textHeight / 2, textPaint);
        if (!TextUtils.isEmpty(rightBadge)) {
            int left = (int) (bottomRightRect.width() / 2 - textPaint.measureText(rightBadge) / 2);
            baseline = strokeWidth + topLeftRect.height() + bottomRightRect.height() / 2 + textHeight / 2;
            canvas.drawText(rightBadge, bottomLeftRect.right + left, baseline, textPaint);
        }
        // The vertical divider runs down the left column's right edge, and the horizontal divider
        // runs along the bottom of the top row.
        canvas.drawLine(topLeftRect.right, topLeftRect.top, bottomLeftRect.right, strokeWidth + bottomLeftRect.bottom, linePaint);
        canvas.drawLine(topLeftRect.left, topLeftRect.bottom, bottomRightRect.right, strokeWidth + topRightRect.bottom, linePaint);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.bottom = h;
        bounds.right = w;
        bounds.left = 0;
        bounds.top = 0;
        //左上
        topLeftRect.bottom = h / 2 - strokeWidth / 2;
        topLeftRect.right = (int) textPaint.measureText(titleLeft) + padding * 2;
        topLeftRect.left = 0;
        topLeftRect.top = 0;
        //右上
        topRightRect.bottom = topLeftRect.bottom;
        topRightRect.right = w;
        // The right cells start one stroke past the left column so the vertical divider sits
        // between them.
        topRightRect.left = topLeftRect.right + strokeWidth;
        topRightRect.top = 0;
        //左下
        bottomLeftRect.bottom = h;
        bottomLeftRect.right = topLeftRect.right;
        bottomLeftRect.left = 0;
        bottomLeftRect.top = topLeftRect.bottom + strokeWidth;
        //右下
        bottomRightRect.bottom = h;
        bottomRightRect.right = w;
        bottomRightRect.left = bottomLeftRect.right + strokeWidth;
        bottomRightRect.top = topLeftRect.bottom + strokeWidth;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Always returns true, so the view receives the rest of every gesture, including gestures
        // that start outside the clickable cell.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                if (isTouchInside(event.getX(), event.getY())) {
                    pressed = true;
                    currentColor = pressedColor;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:

                // A click needs the press to have started inside and the release to be inside too.
                // lastClickTime is updated only when a listener actually ran, so releases with no
                // listener do not restart the two-second window.
                if (pressed && isTouchInside(event.getX(), event.getY())) {
                    pressed = false;
                    currentColor = normalColor;
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        if(clickListener!=null) {
                            clickListener.onClick(this);
                            lastClickTime = System.currentTimeMillis();
                        }
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the cell cancels the press for the rest of the gesture. Moving back in
                // does not press again, because only ACTION_DOWN sets pressed.
                if (pressed && !isTouchInside(event.getX(), event.getY())) {
                    pressed = false;
                    currentColor = normalColor;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pressed) {
                    pressed = false;
                    currentColor = normalColor;
                    invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Keeps the listener in this view's own field without calling super. onTouchEvent is what
        // calls it, with its own throttle.
        clickListener = l;
    }
}
