package com.jakewharton.rxbinding.b;

class g extends d.a.a_2 {
  final e_2 a;

  g(e_2 parent) {
    super();
    this.a = parent;
  }

  @Override protected void a() {
    a.a.setOnFocusChangeListener(null);
  }
}
