/*
 * Background thread that gives ScreenshotManager a Handler bound to this thread's own Looper.
 * owner.handler stays unset until run has started.
 */
package com.lemon.handzb.manager;

import android.os.Handler;
import android.os.Looper;

class LooperThread extends Thread {

  final ScreenshotManager owner;

  LooperThread(ScreenshotManager owner) {
    this.owner = owner;
  }

  @Override public void run() {
    // 为该线程创建Looper和Handler
    Looper.prepare();
    owner.handler = new Handler();
    Looper.loop();
  }
}
