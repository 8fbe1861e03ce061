/*
 * A ViewDragHelper callback that lets a SwipeMenuLayout's content be dragged sideways from an
 * enabled edge and asks the layout's activity to finish once the drag fraction passes 1.
 * tryCaptureView and onEdgeTouched choose the tracked edge. Clamping, position updates and release
 * all branch on it, testing bit 1 before bit 2. onViewReleased compares the stored fraction with
 * scrollThreshold to settle either past the edge or back at 0.
 */
package com.lemon.handzb.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Drag callback for SwipeMenuLayout. It reads and writes the layout's trackingEdge and
 * scrollPercent fields. Bit 1 drags the content rightward and bit 2 drags it leftward.
 */
class DragCallback extends ViewDragHelper.Callback {
    final SwipeMenuLayout menu;

    DragCallback(SwipeMenuLayout menu) {
        this.menu = menu;
    }


    @Override
    public void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
    }

    @Override
    public void onEdgeTouched(int edgeFlags, int pointerId) {
        super.onEdgeTouched(edgeFlags, pointerId);
        // Records the touch only if at least one touched edge is enabled in edgeFlag; the whole
        // edgeFlags value is stored, so several bits may be set.
        if ((menu.edgeFlag & edgeFlags) != 0) {
            menu.trackingEdge = edgeFlags;
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int left = 0;
        int width = releasedChild.getWidth();
        if ((menu.trackingEdge & 1) != 0) {
            // Bit 1: a rightward fling, or zero velocity with scrollPercent above scrollThreshold,
            // settles at the width plus the left shadow plus 10 px; otherwise back to 0. E.g.
            // width 1080 with a 30 px shadow gives 1120. Bit 2 mirrors this with negative values.
            left = xvel > 0 || xvel == 0 && menu.scrollPercent > menu.scrollThreshold ?
                    width + menu.shadowLeft.getIntrinsicWidth() + 10 : 0;
        } else if ((menu.trackingEdge & 2) != 0) {
            left = xvel < 0 || xvel == 0 && menu.scrollPercent > menu.scrollThreshold ?
                    -(width + menu.shadowRight.getIntrinsicWidth() + 10) : 0;
        }
        menu.dragHelper.settleCapturedViewAt(left, 0);
        menu.invalidate();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);

        if ((menu.trackingEdge & 1) != 0) {
            // The fraction is |left| over the layout width plus the shadow, e.g. left 560 over
            // 1080+40 gives 0.5; bit 2 divides by the content view's width instead.
            menu.scrollPercent = Math.abs(left / (float)
                    (menu.getWidth() + menu.shadowLeft.getIntrinsicWidth()));
        } else if ((menu.trackingEdge & 2) != 0) {
            menu.scrollPercent = Math.abs(left / (float)
                    (menu.contentView.getWidth() + menu.shadowRight.getIntrinsicWidth()));
        }

        menu.invalidate();

        // The isSwipeFinished check skips the call once the activity reports it has already
        // finished by swipe.
        if (menu.scrollPercent > 1 && menu.activity != null && !menu.activity.isSwipeFinished()) {
            menu.activity.finishBySwipe();
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Captures only when the pointer started on an enabled edge; bit 1 is tested first, so if
        // both edges report a touch the drag tracks edge 1.
        boolean result = menu.dragHelper.isEdgeTouched(menu.edgeFlag, pointerId);
        if (result) {
            if (menu.dragHelper.isEdgeTouched(1, pointerId)) {
                menu.trackingEdge = 1;
            } else if (menu.dragHelper.isEdgeTouched(2, pointerId)) {
                menu.trackingEdge = 2;
            }
        }
        return result;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Bit 1 keeps left in 0..child width and bit 2 in -child width..0; with no tracked edge
        // the view stays at 0.
        int clampedLeft = 0;
        if ((menu.trackingEdge & 1) != 0) {
            clampedLeft = Math.min(child.getWidth(), Math.max(left, 0));
        } else if ((menu.trackingEdge & 2) != 0) {
            clampedLeft = Math.min(0, Math.max(left, -child.getWidth()));
        }
        return clampedLeft;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A nonzero range lets ViewDragHelper treat horizontal movement past touch slop as a drag.
        return 1;
    }
}
