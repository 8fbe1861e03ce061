/*
 * Focus-change source: each subscription installs an f as the focus listener and adds g to remove
 * it.
 */
package com.jakewharton.rxbinding.b;

import android.view.View;

import rx.Subscriber;
import rx.Observable;

final class e_2 implements Observable.OnSubscribe<Boolean> {
  final View a;

  e_2(View view) {
    this.a = view;
  }

  @Override public void call(Subscriber<? super Boolean> subscriber) {
    rx.android.MainThreadSubscription.verifyMainThread();
    f listener = new f(this, subscriber);
    a.setOnFocusChangeListener(listener);
    subscriber.add(new g(this));
    // Emitted after registration so the subscriber starts with the view's current focus state
    // before any change.
    subscriber.onNext(a.hasFocus());
  }
}
