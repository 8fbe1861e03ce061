/*
 * Focus listener that forwards each new focus value to the subscriber unless the subscriber has
 * already unsubscribed.
 */
package com.jakewharton.rxbinding.b;

import android.view.View;

import rx.Subscriber;

class f implements View.OnFocusChangeListener {
  final e_2 b;
  final Subscriber a;

  f(e_2 parent, Subscriber subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override public void onFocusChange(View view, boolean hasFocus) {
    if (!a.isUnsubscribed()) {
      a.onNext(hasFocus);
    }
  }
}
