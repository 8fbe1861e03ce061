package com.lemon.handzb.api;

/**
 * Stateless shared instance; a non-String input throws ClassCastException.
 */
final class ValidateBridge implements d.c.f {
  private static final ValidateBridge instance = new ValidateBridge();

  private ValidateBridge() {
  }

  public static d.c.f getInstance() {
    return instance;
  }

  @Override
  public Object a(Object value) {
    return ApiClient.validate((String)value);
  }
}
