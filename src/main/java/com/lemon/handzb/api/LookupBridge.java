package com.lemon.handzb.api;

import com.lemon.handzb.model2.LoginSession;

/**
 * Shared stateless instance; input is cast to LoginSession before ApiClient.loadSession.
 */
final class LookupBridge implements d.c.f {
  private static final LookupBridge instance = new LookupBridge();

  private LookupBridge() {
  }

  public static d.c.f getInstance() {
    return instance;
  }

  @Override
  public Object a(Object value) {
    return ApiClient.loadSession((LoginSession)value);
  }
}
