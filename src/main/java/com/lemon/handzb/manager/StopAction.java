/*
 * Rx no-argument action that calls ScreenshotManager.resetCapturing each time it runs.
 */
package com.lemon.handzb.manager;

final class StopAction implements rx.functions.Action0 {

  private final ScreenshotManager owner;

  private StopAction(ScreenshotManager owner) {
    this.owner = owner;
  }

  public static rx.functions.Action0 create(ScreenshotManager owner) {
    return new StopAction(owner);
  }

  @Override public void call() {
    owner.resetCapturing();
  }
}
