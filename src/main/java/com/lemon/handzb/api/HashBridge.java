/*
 * Shared, stateless Rx mapping function that casts each emitted value to String and returns
 * ApiClient.hash of it.
 */
package com.lemon.handzb.api;

final class HashBridge implements rx.functions.Func1 {
  private static final HashBridge instance = new HashBridge();

  private HashBridge() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object value) {
    return ApiClient.hash((String)value);
  }
}
