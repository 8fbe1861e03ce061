/*
 * Moves the bridge while the pager scrolls and passes every page callback on to the client
 * listener held by the indicator. During a scroll from position toward position + 1, it moves the
 * start circle ahead to the next dot and the end circle after it, each on an eased curve, shifts
 * size between the two circles, and then redraws. It reads the indicator's dots, radii and easing
 * fields directly, so it works only after the indicator has built its dots.
 */
package com.lemon.handzb.widget.indicator;

import android.support.v4.view.ViewPager;

class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ViewPagerIndicator indicator;

    IndicatorPageListener(ViewPagerIndicator customViewPagerIndicator) {
        indicator = customViewPagerIndicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // every dot except the last one
        if (position < (indicator.dots.size() - 1)) {
            // radius of the start circle
            if (offset < 0.5f) {
                indicator.bridgeView.getStart().setRadius(2);
            } else {
                // The start circle grows over the second half of the scroll. Offset 0.75 gives
                // factor 0.5, so the radius is minRadius plus half of radiusDelta. Before offset
                // 0.5 the radius is held at a fixed 2.
                float factor = (offset - 0.5f) / (1 - 0.5f);
                indicator.bridgeView.getStart().setRadius(indicator.radiusDelta * factor + indicator.minRadius);
            }
            // radius of the end circle
            if (offset < 0.5f) {
                // The end circle shrinks over the first half, from maxRadius at offset 0 to
                // minRadius at offset 0.5.
                float factor = (offset / 0.5f);
                indicator.bridgeView.getEnd().setRadius((1 - factor) * indicator.radiusDelta + indicator.minRadius);
            } else {
                indicator.bridgeView.getEnd().setRadius(2);
            }
            // eased interpolation factors
            float lerpValueStart = 1.0f;
            float lerpValueEnd = 0.0f;
            if (offset < indicator.splitPoint) {
                // Arctangent easing from 0 to 1 over offsets 0 to splitPoint. With splitPoint 0.6
                // and curveFactor 0.5, offset 0.3 gives atan(0) plus atan(0.5), over twice
                // atan(0.5), which is 0.5.
                lerpValueStart = (float) ((Math.atan((offset / indicator.splitPoint) * indicator.curveFactor * 2 - indicator.curveFactor) + Math
                        .atan(indicator.curveFactor)) / (Math.atan(indicator.curveFactor) * 2));
            }
            // move start
            indicator.bridgeView.getStart().setX(indicator.getDotCenter(position) - lerpValueStart * indicator.getDotSpacing(position));
            // getDotSpacing is this dot's x minus the next dot's x, a negative number, so
            // subtracting it moves the circle right. At lerp 1, and with dots of equal width, the
            // circle sits on the next dot's centre. The end circle begins easing only after
            // invertedSplitPoint, so it trails the start circle.
            if (offset > indicator.invertedSplitPoint) {
                lerpValueEnd = (float) ((Math.atan(((offset - indicator.invertedSplitPoint) / (1 - indicator.invertedSplitPoint)) * indicator.curveFactor * 2 - indicator.curveFactor) + Math
                        .atan(indicator.curveFactor)) / (Math.atan(indicator.curveFactor) * 2));
            }
            // move end
            indicator.bridgeView.getEnd().setX(indicator.getDotCenter(position) - lerpValueEnd * indicator.getDotSpacing(position));
            if (offset == 0) {
                // page settled: both circles at full size
                indicator.bridgeView.getStart().setRadius(indicator.maxRadius);
                indicator.bridgeView.getEnd().setRadius(indicator.maxRadius);
            }
        } else {
            // last dot: both circles stay on it
            indicator.bridgeView.getStart().setX(indicator.getDotCenter(position));
            indicator.bridgeView.getEnd().setX(indicator.getDotCenter(position));
            indicator.bridgeView.getStart().setRadius(indicator.maxRadius);
            indicator.bridgeView.getEnd().setRadius(indicator.maxRadius);
        }
        indicator.bridgeView.postInvalidate();
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
    }
}
