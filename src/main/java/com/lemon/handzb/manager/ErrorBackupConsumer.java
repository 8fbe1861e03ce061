/*
 * Rx error callback for the latest-version request. Any failure goes to
 * UpdateManager.onFetchFailed, which emits 0 to the bound subscriber.
 */
package com.lemon.handzb.manager;

final class ErrorBackupConsumer implements rx.functions.Action1 {

  private final rx.Subscriber subscriber;

  private ErrorBackupConsumer(rx.Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static rx.functions.Action1 create(rx.Subscriber subscriber) {
    return new ErrorBackupConsumer(subscriber);
  }

  @Override public void call(Object o) {
    UpdateManager.onFetchFailed(subscriber, (Throwable) o);
  }
}
