/*
 * Rx mapping function bound to one text at creation; each call passes that text and the emitted
 * String to ApiClient.withPrefix, and each call of of builds a new instance.
 */
package com.lemon.handzb.api;

final class PrefixBridge implements rx.functions.Func1 {
  private final String text;

  private PrefixBridge(String text) {
    this.text = text;
  }

  public static rx.functions.Func1 of(String text) {
    return new PrefixBridge(text);
  }

  @Override
  public Object call(Object value) {
    return ApiClient.withPrefix(this.text, (String)value);
  }
}
