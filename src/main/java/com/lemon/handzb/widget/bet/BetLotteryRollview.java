/*
 * Shows a two-digit number made from ten digit bitmaps loaded from a resource array, and scrolls
 * it upward as a ValueAnimator advances. On each animator update the current pair moves up by the
 * animated fraction times the view height, while the targetNumber pair follows one view height
 * below it. Before drawing, onDraw runs a small state machine over target, targetNumber,
 * decelerating and finishing. That state machine lengthens the repeating duration or switches the
 * animator to a final overshoot. Measuring fits two digits plus spacing across and one digit high.
 */
package com.lemon.handzb.widget.bet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.lemon.hand.R;

public class BetLotteryRollview extends ImageView implements ValueAnimator.AnimatorUpdateListener {
    private Paint paint;

    /**
     * imageCount is static and is set when the class loads, so this instance field reads 10.
     */
    private int digitSpacing = imageCount; //间距 等于 imageCount px

    private int digitWidth;
    private int digitHeight;

    private static int imageCount = 10;
    /**
     * Indexed by digit value. onDraw uses number / 10 and number % 10 as indexes, so the numbers
     * shown must stay within 0..99.
     */
    private Bitmap[] digits = new Bitmap[10];

    private ValueAnimator animator;
    /**
     * Last animated value. It runs from 0 to 1, and under OvershootInterpolator it can briefly go
     * past 1.
     */
    private float animFraction = 0;

    private int currentNumber = 0;
    private int targetNumber = 0;
    private boolean decelerating;
    private boolean finishing;
    /**
     * -1 means no target is set, and all three state-machine branches in onDraw are skipped.
     */
    private int target = -1;
    /**
     * Starting animator duration in ms. Each extendDuration call adds 30.
     */
    private long duration = 100;

    public BetLotteryRollview(Context context) {
        super(context);
        init();
    }

    public BetLotteryRollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * digitWidth is set in both branches because onDraw positions the digits with it. The desired
     * width is two digits plus the gap plus horizontal padding. For example, 40 px digits give 90
     * px plus padding.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            digitWidth = digits[0].getWidth();
            return specSize;
        } else {
            digitWidth = digits[0].getWidth();
            int desire = digitWidth * 2 + digitSpacing + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                return Math.min(desire, specSize);
            } else {
                return desire;
            }
        }
    }

    /**
     * Under EXACTLY, control falls through to the final return of specSize after digitHeight is
     * set.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            digitHeight = digits[0].getHeight();
        } else {
            digitHeight = digits[0].getHeight();
            int desire = digitHeight + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                return Math.min(desire, specSize);
            } else {
                return desire;
            }
        }
        return specSize;
    }


    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        loadDigits();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
    }

    /**
     * Needs exactly ten entries, and each one must be a BitmapDrawable because of the cast. The
     * TypedArray is recycled once the bitmaps have been taken out.
     */
    private void loadDigits() {
        Resources resources = getContext().getResources();
        TypedArray array = resources.obtainTypedArray(R.array.digits);
        if (array.length() != digits.length) {
            throw new IllegalStateException("image length fail");
        }
        for (int i = 0; i < array.length(); i++) {
            BitmapDrawable drawable = (BitmapDrawable) array.getDrawable(i);
            Bitmap bitmap = drawable.getBitmap();
            digits[i] = bitmap;
        }
        array.recycle();
    }

    /**
     * Slows each pass by 30 ms, for example 100 to 130 to 160, and keeps it repeating without end.
     */
    private void extendDuration() {
        duration = duration + 30;
        Log.d("设置时间啦", "slow: " + duration);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * 设置收尾的回弹动画参数
     */
    public void startAnimation() {
        // Only reconfigures the animator and does not start it. Repeat count 1 plays the 2000 ms
        // overshoot pass twice.
        animator.setDuration(2000);
        animator.setRepeatCount(1);
        animator.setInterpolator(new OvershootInterpolator());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // postInvalidate can be called from any thread and triggers onDraw with the new fraction.
        animFraction = (float) animation.getAnimatedValue();
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The branches are checked in order and only the first match applies. Reaching the target
        // while not decelerating switches into decelerating. When finishing and decelerating are
        // both set at the target, the overshoot finish is configured. Any tens step away from the
        // target while finishing lengthens the duration.
        if (target != -1 && !decelerating && target == targetNumber) {
            finishing = false;
            decelerating = true;
        } else if (target != -1 && finishing && decelerating && target == targetNumber) {
            startAnimation();
            finishing = false;
            decelerating = false;
        } else if (target != -1 && decelerating && finishing && Math.abs(targetNumber - target) % 10 == 0) {
            finishing = false;
            extendDuration();
        }

        // 100 wraps to 0 so the tens index stays within 0..9.
        if (targetNumber == 100) {
            targetNumber = 0;
        }
        // The incoming pair starts one view height lower. It is skipped at fraction 0 or 1, where
        // it would lie wholly outside the view.
        if (animFraction != 0 && animFraction != 1) {
            canvas.drawBitmap(digits[targetNumber / 10], getWidth() / 2 - digitWidth - digitSpacing / 2, getHeight() + getHeight() / 2 - digitHeight / 2 - animFraction * getHeight(), paint);
            canvas.drawBitmap(digits[targetNumber % 10], getWidth() / 2 + digitSpacing / 2, getHeight() + getHeight() / 2 - digitHeight / 2 - animFraction * getHeight(), paint);
        }

        // The tens digit ends half the spacing left of centre, and the units digit starts half the
        // spacing right of it. With width 100, digitWidth 40 and spacing 10, they are drawn at x 5
        // and x 55.
        canvas.drawBitmap(digits[currentNumber / 10], getWidth() / 2 - digitWidth - digitSpacing / 2, getHeight() / 2 - digitHeight / 2 - animFraction * getHeight(), paint);
        canvas.drawBitmap(digits[currentNumber % 10], getWidth() / 2 + digitSpacing / 2, getHeight() / 2 - digitHeight / 2 - animFraction * getHeight(), paint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
}
