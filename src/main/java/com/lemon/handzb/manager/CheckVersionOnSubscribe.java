/*
 * Turns an UpdateManager and an optional UpdateInfo into an Rx OnSubscribe. Each subscription to
 * the observable that checkLatest builds hands its subscriber to resolveVersion, together with the
 * version given at creation, which may be null.
 */
package com.lemon.handzb.manager;

import com.lemon.handzb.model2.UpdateInfo;

final class CheckVersionOnSubscribe implements rx.Observable.OnSubscribe {

  private final UpdateManager owner;
  private final UpdateInfo version;

  private CheckVersionOnSubscribe(UpdateManager owner, UpdateInfo version) {
    this.owner = owner;
    this.version = version;
  }

  public static rx.Observable.OnSubscribe create(UpdateManager owner, UpdateInfo version) {
    return new CheckVersionOnSubscribe(owner, version);
  }

  @Override public void call(Object o) {
    owner.resolveVersion(version, (rx.Subscriber) o);
  }
}
