/*
 * Unsubscribe hook that detaches the click listener set by b_2; it runs on the main thread.
 */
package com.jakewharton.rxbinding.b;

class d_2 extends rx.android.MainThreadSubscription {
  final b_2 a;

  d_2(b_2 parent) {
    super();
    this.a = parent;
  }

  @Override protected void onUnsubscribe() {
    a.a.setOnClickListener(null);
  }
}
