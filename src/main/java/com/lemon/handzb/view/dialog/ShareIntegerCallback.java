package com.lemon.handzb.view.dialog;

final class ShareIntegerCallback implements d.c.b_2 {
  private final ShareDialog target;

  private ShareIntegerCallback(ShareDialog target) {
    this.target = target;
  }

  public static d.c.b_2 create(ShareDialog target) {
    return new ShareIntegerCallback(target);
  }

  /**
   * Forwards to shareToPlatform. The argument must be an Integer or null, or the cast throws.
   */
  @Override
  public void a(Object p1) {
    target.shareToPlatform((Integer) p1);
  }
}
