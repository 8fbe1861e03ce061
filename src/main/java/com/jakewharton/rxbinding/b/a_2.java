package com.jakewharton.rxbinding.b;

import android.view.View;

import d.h_2;

public final class a_2 {
  /** Create an observable of click events on {@code view}. */
  public static h_2<Void> a(View view) {
    com.jakewharton.rxbinding.a.a_2.a(view, "view == null");
    return h_2.a(new b_2(view));
  }

  /** Create an observable of focus change events for {@code view}. */
  public static h_2<Boolean> b(View view) {
    com.jakewharton.rxbinding.a.a_2.a(view, "view == null");
    return h_2.a(new e_2(view));
  }

  /** Create an observable of global layout events for {@code view}. */
  public static h_2<Void> c(View view) {
    com.jakewharton.rxbinding.a.a_2.a(view, "view == null");
    return h_2.a(new h(view));
  }
}
