package com.jakewharton.rxbinding.b;

import android.view.View;

import d.ad;

class f implements View.OnFocusChangeListener {
  final e_2 b;
  final ad a;

  f(e_2 parent, ad subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override public void onFocusChange(View view, boolean hasFocus) {
    if (!a.b()) {
      a.a_(hasFocus);
    }
  }
}
