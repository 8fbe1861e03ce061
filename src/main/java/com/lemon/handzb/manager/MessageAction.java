package com.lemon.handzb.manager;

/**
 * Holds no state, so one shared instance serves every caller. Each value is cast to String and
 * logged.
 */
final class MessageAction implements d.c.b_2 {

  private static final MessageAction instance = new MessageAction();

  private MessageAction() {
  }

  public static d.c.b_2 getInstance() {
    return instance;
  }

  @Override public void a(Object o) {
    ScreenshotManager.logString((String) o);
  }
}
