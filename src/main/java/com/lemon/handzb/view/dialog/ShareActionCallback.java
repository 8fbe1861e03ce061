package com.lemon.handzb.view.dialog;

final class ShareActionCallback implements d.c.a_2 {
  private final ShareDialog target;

  private ShareActionCallback(ShareDialog target) {
    this.target = target;
  }

  public static d.c.a_2 create(ShareDialog target) {
    return new ShareActionCallback(target);
  }

  /**
   * Takes no argument, and each call runs resetDownloading on the captured dialog.
   */
  @Override
  public void a() {
    target.resetDownloading();
  }
}
