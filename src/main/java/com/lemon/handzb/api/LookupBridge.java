/*
 * Shared, stateless Rx mapping function that casts each emitted value to LoginSession and returns
 * what ApiClient.loadSession gives for it; any other type fails the cast.
 */
package com.lemon.handzb.api;

import com.lemon.handzb.model2.LoginSession;

final class LookupBridge implements rx.functions.Func1 {
  private static final LookupBridge instance = new LookupBridge();

  private LookupBridge() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object value) {
    return ApiClient.loadSession((LoginSession)value);
  }
}
