package com.lemon.handzb.view.dialog;

/**
 * Binds a ShareDialog, a fixed index and a stored error at creation, then forwards them with each
 * emitted Integer to notifyResult; items that are not Integer fail the cast.
 */
final class ShareFailureCallback implements rx.functions.Action1 {
  private final ShareDialog target;

  private final int index;

  private final Throwable error;

  private ShareFailureCallback(ShareDialog target, int index, Throwable error) {
    this.target = target;
    this.index = index;
    this.error = error;
  }

  public static rx.functions.Action1 create(ShareDialog target, int index, Throwable error) {
    return new ShareFailureCallback(target, index, error);
  }

  @Override
  public void call(Object p1) {
    target.notifyResult(index, error, (Integer) p1);
  }
}
