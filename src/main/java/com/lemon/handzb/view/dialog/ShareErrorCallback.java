package com.lemon.handzb.view.dialog;

final class ShareErrorCallback implements d.c.b_2 {
  private final ShareDialog target;

  private ShareErrorCallback(ShareDialog target) {
    this.target = target;
  }

  public static d.c.b_2 create(ShareDialog target) {
    return new ShareErrorCallback(target);
  }

  /**
   * Forwards to onDownloadError. The argument must be a Throwable or null, or the cast throws.
   */
  @Override
  public void a(Object p1) {
    target.onDownloadError((Throwable) p1);
  }
}
