package com.lemon.handzb.manager;

/**
 * Resets the owner's capture state each time it is invoked.
 */
final class StopAction implements d.c.a_2 {

  private final ScreenshotManager owner;

  private StopAction(ScreenshotManager owner) {
    this.owner = owner;
  }

  public static d.c.a_2 create(ScreenshotManager owner) {
    return new StopAction(owner);
  }

  @Override public void a() {
    owner.resetCapturing();
  }
}
