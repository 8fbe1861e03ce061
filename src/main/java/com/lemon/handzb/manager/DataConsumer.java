/*
 * Rx success callback for the latest-version request made in resolveVersion. It casts each emitted
 * item to UpdateInfo and passes it, with the waiting subscriber, to retryCheck, which runs the
 * version comparison.
 */
package com.lemon.handzb.manager;

import com.lemon.handzb.model2.UpdateInfo;

final class DataConsumer implements rx.functions.Action1 {

  private final UpdateManager owner;
  private final rx.Subscriber subscriber;

  private DataConsumer(UpdateManager owner, rx.Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  public static rx.functions.Action1 create(UpdateManager owner, rx.Subscriber subscriber) {
    return new DataConsumer(owner, subscriber);
  }

  @Override public void call(Object o) {
    owner.retryCheck(subscriber, (UpdateInfo) o);
  }
}
