/*
 * Unsubscribe hook that removes one specific global layout listener from the view's current
 * ViewTreeObserver; it runs on the main thread.
 */
package com.jakewharton.rxbinding.b;

import android.os.Build;
import android.view.ViewTreeObserver;

class j extends rx.android.MainThreadSubscription {
  final h b;
  final ViewTreeObserver.OnGlobalLayoutListener a;

  j(h parent, ViewTreeObserver.OnGlobalLayoutListener listener) {
    super();
    this.b = parent;
    this.a = listener;
  }

  @Override protected void onUnsubscribe() {
    // removeOnGlobalLayoutListener exists only from API 16; older releases have only the
    // removeGlobalOnLayoutListener name.
    if (Build.VERSION.SDK_INT >= 16) {
      b.a.getViewTreeObserver().removeOnGlobalLayoutListener(a);
    } else {
      b.a.getViewTreeObserver().removeGlobalOnLayoutListener(a);
    }
  }
}
