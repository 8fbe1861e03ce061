package com.lemon.handzb.manager;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap emits 0 only when subject.hasObservers() is true. A double tap always emits 1.
 */
class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

  final FloatingBadge owner;

  DoubleTapListener(FloatingBadge owner) {
    this.owner = owner;
  }

  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    if (owner.subject.hasObservers()) {
      owner.subject.onNext(0);
    }

    return true;
  }

  @Override public boolean onDoubleTap(MotionEvent e) {
    owner.subject.onNext(1);
    return true;
  }

  @Override public boolean onDoubleTapEvent(MotionEvent e) {
    return false;
  }
}
