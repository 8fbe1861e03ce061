package com.lemon.handzb.api;

/**
 * Input is cast to Boolean; a null reaches ApiClient.checkBoolean unchanged.
 */
final class BoolBridge implements d.c.f {
  private static final BoolBridge instance = new BoolBridge();

  private BoolBridge() {
  }

  public static d.c.f getInstance() {
    return instance;
  }

  @Override
  public Object a(Object value) {
    return ApiClient.checkBoolean((Boolean)value);
  }
}
