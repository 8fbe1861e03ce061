package com.jakewharton.rxbinding.c;

import android.widget.Adapter;
import android.widget.AdapterView;

import d.h_2;

public final class d_2 {
  /** Create an observable of item click events on {@code view}. */
  public static <T extends Adapter> h_2<Integer> a(AdapterView<T> view) {
    com.jakewharton.rxbinding.a.a_2.a(view, "view == null");
    return h_2.a(new a_2(view));
  }
}
