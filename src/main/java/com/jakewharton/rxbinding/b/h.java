package com.jakewharton.rxbinding.b;

import android.view.View;

import d.ad;
import d.p;

final class h implements p<Void> {
  final View a;

  h(View view) {
    this.a = view;
  }

  @Override public void a(ad<? super Void> subscriber) {
    com.jakewharton.rxbinding.a.a_2.a();
    i listener = new i(this, subscriber);
    a.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    subscriber.a(new j(this, listener));
  }
}
