package com.lemon.handzb.api;

import com.lemon.handzb.model2.BaseResponse;

/**
 * Captures key so each call pairs it with the incoming BaseResponse for ApiClient.submitTask.
 */
final class SubmitBridge implements d.c.f {
  private final String key;

  private SubmitBridge(String key) {
    this.key = key;
  }

  public static d.c.f of(String key) {
    return new SubmitBridge(key);
  }

  @Override
  public Object a(Object value) {
    return ApiClient.submitTask(this.key, (BaseResponse)value);
  }
}
