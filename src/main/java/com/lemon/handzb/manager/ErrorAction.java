package com.lemon.handzb.manager;

/**
 * Forwards each error to the owner's reportCrash. An argument that is not a Throwable fails the
 * cast.
 */
final class ErrorAction implements d.c.b_2 {

  private final ScreenshotManager owner;

  private ErrorAction(ScreenshotManager owner) {
    this.owner = owner;
  }

  public static d.c.b_2 create(ScreenshotManager owner) {
    return new ErrorAction(owner);
  }

  @Override public void a(Object o) {
    owner.reportCrash((Throwable) o);
  }
}
