package com.jakewharton.rxbinding.b;

import android.view.View;

import d.ad;

class c_2 implements View.OnClickListener {
  final b_2 b;
  final ad a;

  c_2(b_2 parent, ad subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override public void onClick(View view) {
    if (!a.b()) {
      a.a_(null);
    }
  }
}
