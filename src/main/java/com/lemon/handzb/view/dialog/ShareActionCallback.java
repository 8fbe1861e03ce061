package com.lemon.handzb.view.dialog;

/**
 * Adapts ShareDialog.resetDownloading to an RxJava no-argument action, built through create so it
 * can be passed wherever an Action0 is expected.
 */
final class ShareActionCallback implements rx.functions.Action0 {
  private final ShareDialog target;

  private ShareActionCallback(ShareDialog target) {
    this.target = target;
  }

  public static rx.functions.Action0 create(ShareDialog target) {
    return new ShareActionCallback(target);
  }

  @Override
  public void call() {
    target.resetDownloading();
  }
}
