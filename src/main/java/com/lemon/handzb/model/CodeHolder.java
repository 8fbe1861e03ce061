/*
 * Mutable holder for a single public int code.
 */
package com.lemon.handzb.model;

public class CodeHolder {
  public int code;

  public CodeHolder(int code) {
    this.code = code;
  }
}
