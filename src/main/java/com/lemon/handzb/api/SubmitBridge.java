/*
 * Rx mapping function that keeps the key given to of and, for each emitted BaseResponse, returns
 * ApiClient.submitTask with that key first; of builds a new instance per call.
 */
package com.lemon.handzb.api;

import com.lemon.handzb.model2.BaseResponse;

final class SubmitBridge implements rx.functions.Func1 {
  private final String key;

  private SubmitBridge(String key) {
    this.key = key;
  }

  public static rx.functions.Func1 of(String key) {
    return new SubmitBridge(key);
  }

  @Override
  public Object call(Object value) {
    return ApiClient.submitTask(this.key, (BaseResponse)value);
  }
}
