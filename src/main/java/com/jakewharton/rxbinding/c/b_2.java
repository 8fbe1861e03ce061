/*
 * Item click listener that emits only the clicked position while the subscriber is still
 * subscribed.
 */
package com.jakewharton.rxbinding.c;

import android.view.View;
import android.widget.AdapterView;

import rx.Subscriber;

class b_2 implements AdapterView.OnItemClickListener {
  final a_2 b;
  final Subscriber a;

  b_2(a_2 parent, Subscriber subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!a.isUnsubscribed()) {
      a.onNext(position);
    }
  }
}
