/*
 * Shared, stateless Rx mapping function that casts each emitted value to String and returns
 * ApiClient.trim of it.
 */
package com.lemon.handzb.api;

final class TrimBridge implements rx.functions.Func1 {
  private static final TrimBridge instance = new TrimBridge();

  private TrimBridge() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object value) {
    return ApiClient.trim((String)value);
  }
}
