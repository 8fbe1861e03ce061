package com.lemon.handzb.api;

/**
 * Captures text and passes it before the String input to ApiClient.withPrefix.
 */
final class PrefixBridge implements d.c.f {
  private final String text;

  private PrefixBridge(String text) {
    this.text = text;
  }

  public static d.c.f of(String text) {
    return new PrefixBridge(text);
  }

  @Override
  public Object a(Object value) {
    return ApiClient.withPrefix(this.text, (String)value);
  }
}
