/*
 * Global layout listener that emits a null item to the subscriber on every layout pass until the
 * subscriber unsubscribes.
 */
package com.jakewharton.rxbinding.b;

import android.view.ViewTreeObserver;

import rx.Subscriber;

class i implements ViewTreeObserver.OnGlobalLayoutListener {
  final h b;
  final Subscriber a;

  i(h parent, Subscriber subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override public void onGlobalLayout() {
    if (!a.isUnsubscribed()) {
      a.onNext(null);
    }
  }
}
