package com.lemon.handzb.manager;

import com.lemon.handzb.model2.UpdateInfo;

/**
 * Feeds the fetched UpdateInfo back into the same version check and keeps the original subscriber.
 */
final class DataConsumer implements d.c.b_2 {

  private final UpdateManager owner;
  private final d.ad subscriber;

  private DataConsumer(UpdateManager owner, d.ad subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  public static d.c.b_2 create(UpdateManager owner, d.ad subscriber) {
    return new DataConsumer(owner, subscriber);
  }

  @Override public void a(Object o) {
    owner.retryCheck(subscriber, (UpdateInfo) o);
  }
}
