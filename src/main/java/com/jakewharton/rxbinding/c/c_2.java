/*
 * Unsubscribe hook that clears the AdapterView's item click listener on the main thread.
 */
package com.jakewharton.rxbinding.c;

class c_2 extends rx.android.MainThreadSubscription {
  final a_2 a;

  c_2(a_2 parent) {
    super();
    this.a = parent;
  }

  @Override
  protected void onUnsubscribe() {
    a.a.setOnItemClickListener(null);
  }
}
