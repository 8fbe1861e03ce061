package com.jakewharton.rxbinding.b;

class d_2 extends d.a.a_2 {
  final b_2 a;

  d_2(b_2 parent) {
    super();
    this.a = parent;
  }

  @Override protected void a() {
    a.a.setOnClickListener(null);
  }
}
