package com.lemon.handzb.manager;

import com.lemon.handzb.model2.UpdateInfo;

/**
 * When invoked with the subscriber, runs resolveVersion with the captured version, which may be
 * null.
 */
final class CheckVersionOnSubscribe implements d.p {

  private final UpdateManager owner;
  private final UpdateInfo version;

  private CheckVersionOnSubscribe(UpdateManager owner, UpdateInfo version) {
    this.owner = owner;
    this.version = version;
  }

  public static d.p create(UpdateManager owner, UpdateInfo version) {
    return new CheckVersionOnSubscribe(owner, version);
  }

  @Override public void a(Object o) {
    owner.resolveVersion(version, (d.ad) o);
  }
}
