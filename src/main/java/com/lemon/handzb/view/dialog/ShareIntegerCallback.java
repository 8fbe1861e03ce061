package com.lemon.handzb.view.dialog;

/**
 * Forwards each emitted Integer to ShareDialog.shareToPlatform as an RxJava Action1; non-Integer
 * items fail the cast.
 */
final class ShareIntegerCallback implements rx.functions.Action1 {
  private final ShareDialog target;

  private ShareIntegerCallback(ShareDialog target) {
    this.target = target;
  }

  public static rx.functions.Action1 create(ShareDialog target) {
    return new ShareIntegerCallback(target);
  }

  @Override
  public void call(Object p1) {
    target.shareToPlatform((Integer) p1);
  }
}
