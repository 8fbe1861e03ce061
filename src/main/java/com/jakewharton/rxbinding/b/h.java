/*
 * Global-layout source: each subscription adds an i to the view's ViewTreeObserver and a j that
 * removes it.
 */
package com.jakewharton.rxbinding.b;

import android.view.View;

import rx.Subscriber;
import rx.Observable;

final class h implements Observable.OnSubscribe<Void> {
  final View a;

  h(View view) {
    this.a = view;
  }

  @Override public void call(Subscriber<? super Void> subscriber) {
    rx.android.MainThreadSubscription.verifyMainThread();
    i listener = new i(this, subscriber);
    // This adds rather than replaces, so j is handed this exact listener to remove later.
    a.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    subscriber.add(new j(this, listener));
  }
}
