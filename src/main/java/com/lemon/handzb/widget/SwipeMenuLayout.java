/*
 * Hosts one page view and moves it with a ViewDragHelper. While gestures are enabled, touch
 * interception and handling go to the helper, computeScroll keeps its settle animation running,
 * and drawChild paints a fading edge shadow beside the content during a drag or settle.
 * attachToFragment must run first: it sets the content view that drawChild compares against and
 * wraps the fragment that finishBySwipe sends back.
 */
package com.lemon.handzb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.view.base.BaseFragment;

/**
 * Swipe-back container of a page: dragging the content in from an enabled edge (bit 1 left, bit 2
 * right) slides it away, and once it has left the screen the page is closed. DragCallback does
 * the dragging.
 */
public class SwipeMenuLayout extends FrameLayout {
    int edgeFlag;
    int trackingEdge;
    /**
     * drawChild reads this to fade the shadow; at 0 no shadow is drawn, and values above 1 are
     * treated as 1.
     */
    float scrollPercent;
    //松手时超过这个比例就关闭页面
    float scrollThreshold = 0.4f;
    Drawable shadowLeft, shadowRight;
    ViewDragHelper dragHelper;
    View contentView;
    SwipeTarget activity;
    private boolean enableGesture = true;

    public SwipeMenuLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback(this));
        // Both shadows get a 12 dp intrinsic width through setSize; their height comes from the
        // bounds set in drawChild.
        int shadowWidth = DensityUtil.dp2px(context, 12);
        // The gradient runs from dark to clear away from the content, so the darkest band touches
        // the dragged edge.
        shadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0x44000000, 0x00000000});
        ((GradientDrawable) shadowLeft).setSize(shadowWidth, 0);
        shadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x44000000, 0x00000000});
        ((GradientDrawable) shadowRight).setSize(shadowWidth, 0);
    }

    public void attachToFragment(BaseFragment fragment, View view) {
        addView(view);
        contentView = view;
        activity = new SwipeTarget(fragment);
    }

    public void setEdgeOrientation(int orientation) {
        edgeFlag = orientation;
        // The same bits go to ViewDragHelper, whose left and right edge flags are 1 and 2.
        dragHelper.setEdgeTrackingEnabled(orientation);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout, so the helper sees
        // every move and up event.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the release animation by one step; posting another frame
        // repeats this until it returns false.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawn = super.drawChild(canvas, child, drawingTime);
        // The shadow follows the dragged edge and fades as the page leaves.
        if (child == contentView && scrollPercent > 0 && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // Alpha falls linearly as the page leaves: a percent of 0.25 gives 191, and anything
            // from 1 up gives 0, so the value never goes negative.
            int alpha = (int) (255 * (1 - Math.min(scrollPercent, 1)));
            // When both edge bits are set, only the left shadow is drawn.
            if ((trackingEdge & 1) != 0) {
                shadowLeft.setBounds(child.getLeft() - shadowLeft.getIntrinsicWidth(), child.getTop(), child.getLeft(), child.getBottom());
                shadowLeft.setAlpha(alpha);
                shadowLeft.draw(canvas);
            } else if ((trackingEdge & 2) != 0) {
                shadowRight.setBounds(child.getRight(), child.getTop(), child.getRight() + shadowRight.getIntrinsicWidth(), child.getBottom());
                shadowRight.setAlpha(alpha);
                shadowRight.draw(canvas);
            }
        }
        return drawn;
    }

    /**
     * The page a finished swipe closes; it goes back only once.
     */
    static class SwipeTarget {
        private final BaseFragment fragment;
        private boolean finished;

        SwipeTarget(BaseFragment fragment) {
            this.fragment = fragment;
        }

        boolean isSwipeFinished() {
            return finished;
        }

        /**
         * Sets the flag before calling goBack. This method does not test the flag itself, so a
         * caller that must not go back twice checks isSwipeFinished first.
         */
        void finishBySwipe() {
            finished = true;
            fragment.goBack();
        }
    }
}
