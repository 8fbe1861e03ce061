/*
 * Watches device orientation and reacts when the display rotation differs from the value stored in
 * owner.screenDensity. It then stores the new rotation and rebuilds the capture VirtualDisplay,
 * releasing the old one first. owner.context must be an Activity, because it is cast to one to
 * read the rotation.
 */
package com.lemon.handzb.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 依据设备的方向调整图片输出方式(Android5.0+)
 * */
@TargetApi(21) class OrientationListener extends OrientationEventListener {

  final ScreenshotManager owner;

  public OrientationListener(ScreenshotManager owner, Context context) {
    super(context);
    this.owner = owner;
  }

  @Override public void onOrientationChanged(int orientation) {
    // 防止出现并发冲突
    synchronized (OrientationListener.this) {
      Activity activity = (Activity) owner.context;
      int nextDensity = activity.getWindowManager().getDefaultDisplay().getRotation();

      if (nextDensity != owner.screenDensity) {
        owner.screenDensity = nextDensity;

        try {
          // 释放旧的VirtualDisplay后重建
          if (owner.virtualDisplay != null) {
            owner.virtualDisplay.release();
          }

          owner.createVirtualDisplay();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }
}
