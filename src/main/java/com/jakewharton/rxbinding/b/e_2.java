package com.jakewharton.rxbinding.b;

import android.view.View;

import d.ad;
import d.p;

final class e_2 implements p<Boolean> {
  final View a;

  e_2(View view) {
    this.a = view;
  }

  @Override public void a(ad<? super Boolean> subscriber) {
    com.jakewharton.rxbinding.a.a_2.a();
    f listener = new f(this, subscriber);
    a.setOnFocusChangeListener(listener);
    subscriber.a(new g(this));
    subscriber.a_(a.hasFocus());
  }
}
