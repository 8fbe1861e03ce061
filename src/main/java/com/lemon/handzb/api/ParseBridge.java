/*
 * Shared, stateless Rx mapping function that casts each emitted value to String and returns
 * ApiClient.parse of it.
 */
package com.lemon.handzb.api;

final class ParseBridge implements rx.functions.Func1 {
  private static final ParseBridge instance = new ParseBridge();

  private ParseBridge() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object value) {
    return ApiClient.parse((String)value);
  }
}
