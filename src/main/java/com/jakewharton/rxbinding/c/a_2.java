/*
 * Item-click source for an AdapterView: each subscription on the main thread sets a b_2 as the
 * item click listener and adds c_2 to clear it.
 */
package com.jakewharton.rxbinding.c;

import android.widget.AdapterView;

import rx.Subscriber;
import rx.Observable;

final class a_2 implements Observable.OnSubscribe<Integer> {
  final AdapterView<?> a;

  public a_2(AdapterView<?> view) {
    this.a = view;
  }

  @Override
  public void call(Subscriber<? super Integer> subscriber) {
    rx.android.MainThreadSubscription.verifyMainThread();
    b_2 listener = new b_2(this, subscriber);
    // This replaces any earlier item click listener.
    a.setOnItemClickListener(listener);
    subscriber.add(new c_2(this));
  }
}
