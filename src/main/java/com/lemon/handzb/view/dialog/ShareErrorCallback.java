package com.lemon.handzb.view.dialog;

/**
 * Adapts ShareDialog.onDownloadError to an RxJava Action1. The raw argument is cast to Throwable,
 * so only errors may be passed.
 */
final class ShareErrorCallback implements rx.functions.Action1 {
  private final ShareDialog target;

  private ShareErrorCallback(ShareDialog target) {
    this.target = target;
  }

  public static rx.functions.Action1 create(ShareDialog target) {
    return new ShareErrorCallback(target);
  }

  @Override
  public void call(Object p1) {
    target.onDownloadError((Throwable) p1);
  }
}
