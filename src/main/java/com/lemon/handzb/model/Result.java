/*
 * Pairs an int code with an untyped payload in public mutable fields.
 */
package com.lemon.handzb.model;

public class Result {
  public int code;
  public Object payload;

  public Result(int code, Object payload) {
    this.code = code;
    this.payload = payload;
  }
}
