/*
 * Rx error callback that casts each emitted item to Throwable and hands it to
 * ScreenshotManager.reportCrash.
 */
package com.lemon.handzb.manager;

final class ErrorAction implements rx.functions.Action1 {

  private final ScreenshotManager owner;

  private ErrorAction(ScreenshotManager owner) {
    this.owner = owner;
  }

  public static rx.functions.Action1 create(ScreenshotManager owner) {
    return new ErrorAction(owner);
  }

  @Override public void call(Object o) {
    owner.reportCrash((Throwable) o);
  }
}
