package com.lemon.handzb.api;

/**
 * Stateless shared instance; a non-String input throws ClassCastException.
 */
final class HashBridge implements d.c.f {
  private static final HashBridge instance = new HashBridge();

  private HashBridge() {
  }

  public static d.c.f getInstance() {
    return instance;
  }

  @Override
  public Object a(Object value) {
    return ApiClient.hash((String)value);
  }
}
