package com.jakewharton.rxbinding.b;

import android.view.View;

import d.ad;
import d.p;

final class b_2 implements p<Void> {
  final View a;

  b_2(View view) {
    this.a = view;
  }

  @Override public void a(ad<? super Void> subscriber) {
    com.jakewharton.rxbinding.a.a_2.a();
    c_2 listener = new c_2(this, subscriber);
    a.setOnClickListener(listener);
    subscriber.a(new d_2(this));
  }
}
