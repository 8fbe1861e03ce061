/*
 * Shows one dot per ViewPager page and a bridge shape that slides and stretches between the dots
 * as the pager scrolls. setViewPager builds the holder, the dot row and the dots, and marks a
 * layout as pending. The next onLayout then builds the BridgeView on the current page, because it
 * needs the measured size of the dot row. It also registers the IndicatorPageListener that drives
 * the bridge and forwards callbacks to the setOnPageChangeListener listener.
 */
package com.lemon.handzb.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lemon.hand.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends FrameLayout {

    /**
     * Easing settings read by IndicatorPageListener: curveFactor sets the steepness of the
     * arctangent curve, and splitPoint sets how much of the scroll the start circle takes to
     * arrive. invertedSplitPoint is computed once here, so it stays 0.4 even if splitPoint changes
     * later.
     */
    float curveFactor = 0.5f;
    float splitPoint = 0.6f;
    float invertedSplitPoint = (1 - splitPoint);

    BridgeView bridgeView;

    /**
     * Pixel radii set by readAttributes. radiusDelta is their difference, the amount a circle
     * grows or shrinks during a scroll.
     */
    float maxRadius;
    float minRadius;
    float radiusDelta;

    List<DotView> dots;
    private FrameLayout indicatorHolder;
    private LinearLayout dotContainer;
    private ViewPager viewPager;

    private int indicatorStyle;
    android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener;
    private IndicatorPageListener indicatorPageListener;

    private float scrollOffset = 0.0f;

    private boolean pendingLayout = false;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    float getDotSpacing(int count) {
        // Both count and count + 1 must be dot indexes. For dots at x 0 and x 24 the result is
        // -24.
        float xpos1 = dots.get(count + 1).getX();
        float xpos2 = dots.get(count).getX();
        float delta = xpos2 - xpos1;
        return delta;
    }

    private void setupIndicator() {
        createIndicatorHolder();
        createDotContainer();
        createDots();
    }

    private void readAttributes(AttributeSet attrs) {
        // Defaults come from resources first, and any value set in the layout overrides them.
        // radiusDelta is computed only after both radii are final.
        indicatorStyle = R.color.indicator_white;
        maxRadius = getResources().getDimension(R.dimen.indicator_max_size);
        minRadius = getResources().getDimension(R.dimen.indicator_min_size);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicator);
        indicatorStyle = a.getResourceId(R.styleable.ViewPagerIndicator_vpi__indicatorStyle, indicatorStyle);
        maxRadius = a.getDimension(R.styleable.ViewPagerIndicator_vpi__maxIndicatorSize, maxRadius);
        minRadius = a.getDimension(R.styleable.ViewPagerIndicator_vpi__minIndicatorSize, minRadius);
        radiusDelta = maxRadius - minRadius;
        a.recycle();
    }

    final float getDotCenter(int index) {
        float xpos = dots.get(index).getX();
        // The centre is relative to dotContainer: a dot at x 24 with width 24 has its centre at
        // 36.
        float centerOfCurrentDot = (dots.get(index).getWidth() / 2);
        return xpos + centerOfCurrentDot;
    }

    private void createIndicatorHolder() {
        indicatorHolder = new FrameLayout(getContext());
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayoutParams.gravity = Gravity.CENTER;
        addView(indicatorHolder, frameLayoutParams);
    }

    private void createBridge() {
        // A rebuild on a later layout removes the old bridge first, so the holder keeps a single
        // bridge.
        if (bridgeView != null)
            indicatorHolder.removeView(bridgeView);
        bridgeView = new BridgeView(getContext());
        bridgeView.setColor(getResources().getColor(indicatorStyle));
        // The bridge takes the dot row's current size, which is 0 until layout has measured the
        // row.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                dotContainer.getWidth(), dotContainer.getHeight());
        frameLayoutParams.gravity = Gravity.CENTER;
        indicatorHolder.addView(bridgeView, frameLayoutParams);
        moveBridge();
        registerPageListener();
    }

    private void moveBridge() {
        // Both circles start on the current page's dot, the start at full size and the end small.
        // Y is set only here, because the scroll listener moves the circles only along x.
        final View v = dots.get(viewPager.getCurrentItem());
        bridgeView.getStart().setRadius(maxRadius);
        bridgeView.getEnd().setRadius(minRadius);
        bridgeView.getStart().setX((v.getX() + v.getWidth() / 2));
        bridgeView.getStart().setY((v.getY() + v.getHeight() / 2));
        bridgeView.getEnd().setX((v.getX() + v.getWidth() / 2));
        bridgeView.getEnd().setY((v.getY() + v.getHeight() / 2));
        bridgeView.animateIn();

    }


    private void createDotContainer() {
        dotContainer = new LinearLayout(getContext());
        dotContainer.setLayoutParams(new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
        dotContainer.setPadding(2, 2, 2, 2);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotContainer.setGravity(Gravity.CENTER_VERTICAL);
        indicatorHolder.addView(dotContainer);
    }

    private void createDots() {
        // Each dot is a square twice maxRadius wide but is drawn at minRadius, and the bridge
        // draws the full-size circle over the current dot. The cast comes before the doubling, so
        // a maxRadius of 6.5 gives 12.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) maxRadius * 2, (int) maxRadius * 2);
        dots = new ArrayList();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            DotView dv = new DotView(getContext());
            dv.setLayoutParams(params);
            dv.setColor(getResources().getColor(indicatorStyle));
            dv.getPosition().setRadius(minRadius);
            dots.add(dv);
            dotContainer.addView(dv);
        }
    }

    private void registerPageListener() {
        // The listener of an earlier bridge is replaced, so each callback reaches the client once.
        if (indicatorPageListener != null)
            viewPager.removeOnPageChangeListener(indicatorPageListener);
        indicatorPageListener = new IndicatorPageListener(this);
        viewPager.addOnPageChangeListener(indicatorPageListener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilds the bridge only when a pager with pages is set, and then on either changed
        // bounds or a pending flag.
        if ((changed || pendingLayout) && viewPager != null && viewPager.getAdapter().getCount() > 0) {
            pendingLayout = false;
            createBridge();
        }
    }

    public void setOnPageChangeListener(android.support.v4.view.ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // The pager needs an adapter before this call. With no pages, nothing is built here.
        if (viewPager.getAdapter().getCount() > 0) {
            setupIndicator();
            // The bridge is built on the next layout, even if the bounds stay the same.
            pendingLayout = true;
        }
    }

}
