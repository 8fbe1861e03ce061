package com.lemon.handzb.view.dialog;

final class ShareVoidCallback implements d.c.b_2 {
  private final ShareDialog target;

  private ShareVoidCallback(ShareDialog target) {
    this.target = target;
  }

  public static d.c.b_2 create(ShareDialog target) {
    return new ShareVoidCallback(target);
  }

  /**
   * Forwards to onCancelClicked. Only null survives the Void cast, and any other value throws
   * ClassCastException.
   */
  @Override
  public void a(Object p1) {
    target.onCancelClicked((Void) p1);
  }
}
