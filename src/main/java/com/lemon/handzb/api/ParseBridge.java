package com.lemon.handzb.api;

/**
 * Stateless shared instance; a non-String input throws ClassCastException.
 */
final class ParseBridge implements d.c.f {
  private static final ParseBridge instance = new ParseBridge();

  private ParseBridge() {
  }

  public static d.c.f getInstance() {
    return instance;
  }

  @Override
  public Object a(Object value) {
    return ApiClient.parse((String)value);
  }
}
