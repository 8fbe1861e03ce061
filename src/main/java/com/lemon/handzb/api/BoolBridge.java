/*
 * Shared, stateless Rx mapping function that casts each emitted value to Boolean and returns
 * ApiClient.checkBoolean of it.
 */
package com.lemon.handzb.api;

final class BoolBridge implements rx.functions.Func1 {
  private static final BoolBridge instance = new BoolBridge();

  private BoolBridge() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object value) {
    return ApiClient.checkBoolean((Boolean)value);
  }
}
