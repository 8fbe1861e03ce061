/*
 * Click-event source: each subscription installs a c_2 as the view's click listener and adds d_2
 * so that unsubscribing removes it.
 */
package com.jakewharton.rxbinding.b;

import android.view.View;

import rx.Subscriber;
import rx.Observable;

final class b_2 implements Observable.OnSubscribe<Void> {
  final View a;

  b_2(View view) {
    this.a = view;
  }

  @Override public void call(Subscriber<? super Void> subscriber) {
    // Throws when called off the main thread.
    rx.android.MainThreadSubscription.verifyMainThread();
    c_2 listener = new c_2(this, subscriber);
    // This replaces any earlier listener, so only the latest subscriber gets clicks.
    a.setOnClickListener(listener);
    subscriber.add(new d_2(this));
  }
}
