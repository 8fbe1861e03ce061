/*
 * Tears down ScreenshotManager's capture state when the media projection stops. It releases the
 * virtual display, closes the image reader, disables the orientation listener, cancels the
 * subscription and nulls each of these. unregisterCallback runs before projectionCallback is
 * cleared because it takes that field as its argument.
 */
package com.lemon.handzb.manager;

import android.annotation.TargetApi;
import android.media.projection.MediaProjection;

import com.lemon.handzb.http.SubscriptionUtils;

@TargetApi(21) class ProjectionCallback extends MediaProjection.Callback {

  final ScreenshotManager owner;

  ProjectionCallback(ScreenshotManager owner) {
    this.owner = owner;
  }

  @Override public void onStop() {
    if (owner.virtualDisplay != null) {
      owner.virtualDisplay.release();
      owner.virtualDisplay = null;
    }

    if (owner.imageReader != null) {
      owner.imageReader.close();
      owner.imageReader = null;
    }

    if (owner.orientationListener != null) {
      owner.orientationListener.disable();
      owner.orientationListener = null;
    }

    ScreenshotManager.mediaProjection.unregisterCallback(owner.projectionCallback);
    SubscriptionUtils.cancelSubscription(owner.subscription);
    owner.projectionCallback = null;
    // 释放, 务必谨慎
    ScreenshotManager.mediaProjection = null;
    owner.handler = null;
  }
}
