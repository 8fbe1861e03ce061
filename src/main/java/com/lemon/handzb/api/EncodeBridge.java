/*
 * Shared, stateless Rx mapping function that casts each emitted value to String and returns
 * ApiClient.encode of it.
 */
package com.lemon.handzb.api;

final class EncodeBridge implements rx.functions.Func1 {
  private static final EncodeBridge instance = new EncodeBridge();

  private EncodeBridge() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object value) {
    return ApiClient.encode((String)value);
  }
}
