/*
 * Click listener that forwards each click to its subscriber as a null item and drops clicks that
 * arrive after unsubscription.
 */
package com.jakewharton.rxbinding.b;

import android.view.View;

import rx.Subscriber;

class c_2 implements View.OnClickListener {
  final b_2 b;
  final Subscriber a;

  c_2(b_2 parent, Subscriber subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override public void onClick(View view) {
    if (!a.isUnsubscribed()) {
      a.onNext(null);
    }
  }
}
