/*
 * Shared Rx OnSubscribe that, whenever an Observable built on it is subscribed, hands the
 * subscriber straight to ApiClient.saveResult.
 */
package com.lemon.handzb.api;

final class ReportBridge implements rx.Observable.OnSubscribe {
  private static final ReportBridge instance = new ReportBridge();

  private ReportBridge() {
  }

  public static rx.Observable.OnSubscribe getInstance() {
    return instance;
  }

  @Override
  public void call(Object value) {
    ApiClient.saveResult((rx.Subscriber)value);
  }
}
