package com.lemon.handzb.api;

/**
 * Returns nothing; the input is cast before ApiClient.saveResult, so another type throws.
 */
final class ReportBridge implements d.p {
  private static final ReportBridge instance = new ReportBridge();

  private ReportBridge() {
  }

  public static d.p getInstance() {
    return instance;
  }

  @Override
  public void a(Object value) {
    ApiClient.saveResult((d.ad)value);
  }
}
