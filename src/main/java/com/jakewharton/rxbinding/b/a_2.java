package com.jakewharton.rxbinding.b;

import android.view.View;

import rx.Observable;

public final class a_2 {
  /** Create an observable of click events on {@code view}. */
  public static Observable<Void> a(View view) {
    com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
    return Observable.create(new b_2(view));
  }

  /** Create an observable of focus change events for {@code view}. */
  public static Observable<Boolean> b(View view) {
    com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
    return Observable.create(new e_2(view));
  }

  /** Create an observable of global layout events for {@code view}. */
  public static Observable<Void> c(View view) {
    com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
    return Observable.create(new h(view));
  }
}
