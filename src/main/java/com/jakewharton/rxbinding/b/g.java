/*
 * Unsubscribe hook that clears the focus listener set by e_2; it runs on the main thread.
 */
package com.jakewharton.rxbinding.b;

class g extends rx.android.MainThreadSubscription {
  final e_2 a;

  g(e_2 parent) {
    super();
    this.a = parent;
  }

  @Override protected void onUnsubscribe() {
    a.a.setOnFocusChangeListener(null);
  }
}
