/*
 * Stateless shared Rx callback that casts each emitted item to String and passes it to
 * ScreenshotManager.logString.
 */
package com.lemon.handzb.manager;

final class MessageAction implements rx.functions.Action1 {

  private static final MessageAction instance = new MessageAction();

  private MessageAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object o) {
    ScreenshotManager.logString((String) o);
  }
}
