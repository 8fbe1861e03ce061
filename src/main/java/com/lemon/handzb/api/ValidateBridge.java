/*
 * Shared, stateless Rx mapping function that casts each emitted value to String and returns
 * ApiClient.validate of it; a non-String value fails the cast.
 */
package com.lemon.handzb.api;

final class ValidateBridge implements rx.functions.Func1 {
  private static final ValidateBridge instance = new ValidateBridge();

  private ValidateBridge() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object value) {
    return ApiClient.validate((String)value);
  }
}
