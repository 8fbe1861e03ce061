/*
 * Gesture listener that GestureDetectorCompat requires in its constructor. FloatingBadge passes it
 * in, while real tap handling comes from the separately attached double-tap listener. Every
 * callback here either does nothing or returns false, so no basic gesture is consumed.
 */
package com.lemon.handzb.manager;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListenerAdapter implements GestureDetector.OnGestureListener {

  final FloatingBadge owner;

  GestureListenerAdapter(FloatingBadge owner) {
    this.owner = owner;
  }

  @Override public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override public void onShowPress(MotionEvent e) {

  }

  @Override public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override public void onLongPress(MotionEvent e) {

  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return false;
  }
}
