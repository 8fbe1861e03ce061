package com.lemon.handzb.api;

/**
 * Stateless shared instance; a non-String input throws ClassCastException.
 */
final class EncodeBridge implements d.c.f {
  private static final EncodeBridge instance = new EncodeBridge();

  private EncodeBridge() {
  }

  public static d.c.f getInstance() {
    return instance;
  }

  @Override
  public Object a(Object value) {
    return ApiClient.encode((String)value);
  }
}
