package com.jakewharton.rxbinding.c;

import android.widget.AdapterView;

import d.ad;
import d.p;

final class a_2 implements p<Integer> {
  final AdapterView<?> a;

  public a_2(AdapterView<?> view) {
    this.a = view;
  }

  @Override
  public void a(ad<? super Integer> subscriber) {
    com.jakewharton.rxbinding.a.a_2.a();
    b_2 listener = new b_2(this, subscriber);
    a.setOnItemClickListener(listener);
    subscriber.a(new c_2(this));
  }
}
