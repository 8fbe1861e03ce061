package com.jakewharton.rxbinding.c;

class c_2 extends d.a.a_2 {
  final a_2 a;

  c_2(a_2 parent) {
    super();
    this.a = parent;
  }

  @Override
  protected void a() {
    a.a.setOnItemClickListener(null);
  }
}
