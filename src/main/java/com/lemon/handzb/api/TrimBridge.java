package com.lemon.handzb.api;

/**
 * Stateless shared instance; a non-String input throws ClassCastException.
 */
final class TrimBridge implements d.c.f {
  private static final TrimBridge instance = new TrimBridge();

  private TrimBridge() {
  }

  public static d.c.f getInstance() {
    return instance;
  }

  @Override
  public Object a(Object value) {
    return ApiClient.trim((String)value);
  }
}
