package com.lemon.handzb.view.dialog;

/**
 * Forwards each emitted Void, as produced by RxBinding click streams, to
 * ShareDialog.onCancelClicked.
 */
final class ShareVoidCallback implements rx.functions.Action1 {
  private final ShareDialog target;

  private ShareVoidCallback(ShareDialog target) {
    this.target = target;
  }

  public static rx.functions.Action1 create(ShareDialog target) {
    return new ShareVoidCallback(target);
  }

  @Override
  public void call(Object p1) {
    target.onCancelClicked((Void) p1);
  }
}
