package com.jakewharton.rxbinding.c;

import android.view.View;
import android.widget.AdapterView;

import d.ad;

class b_2 implements AdapterView.OnItemClickListener {
  final a_2 b;
  final ad a;

  b_2(a_2 parent, ad subscriber) {
    this.b = parent;
    this.a = subscriber;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!a.b()) {
      a.a_(position);
    }
  }
}
