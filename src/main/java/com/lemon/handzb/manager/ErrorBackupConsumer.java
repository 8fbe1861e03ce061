package com.lemon.handzb.manager;

/**
 * Any fetch error is reported to the subscriber as 0.
 */
final class ErrorBackupConsumer implements d.c.b_2 {

  private final d.ad subscriber;

  private ErrorBackupConsumer(d.ad subscriber) {
    this.subscriber = subscriber;
  }

  public static d.c.b_2 create(d.ad subscriber) {
    return new ErrorBackupConsumer(subscriber);
  }

  @Override public void a(Object o) {
    UpdateManager.onFetchFailed(subscriber, (Throwable) o);
  }
}
