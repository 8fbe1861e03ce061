/*
 * Mutable holder for a single public String text.
 */
package com.lemon.handzb.model;

public class TextHolder {
  public String text;

  public TextHolder(String text) {
    this.text = text;
  }
}
