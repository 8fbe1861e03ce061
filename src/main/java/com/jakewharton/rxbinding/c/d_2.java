package com.jakewharton.rxbinding.c;

import android.widget.Adapter;
import android.widget.AdapterView;

import rx.Observable;

public final class d_2 {
  /** Create an observable of item click events on {@code view}. */
  public static <T extends Adapter> Observable<Integer> a(AdapterView<T> view) {
    com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
    return Observable.create(new a_2(view));
  }
}
