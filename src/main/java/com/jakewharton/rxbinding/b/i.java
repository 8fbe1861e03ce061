package com.jakewharton.rxbinding.b;

import android.view.ViewTreeObserver;

import d.ad;

class i implements ViewTreeObserver.OnGlobalLayoutListener {
  final h b;
  final ad a;

  i(h parent, ad subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override public void onGlobalLayout() {
    if (!a.b()) {
      a.a_(null);
    }
  }
}
