/*
 * Handles a tap on the Weibo share option. When shareInfo allows it, it requests a short URL for
 * the "sinaweibo" channel, passing the title and content captured at construction, then hides the
 * bottom layout. Unlike the friend and wall listeners, it has no first-share tip step.
 */
package com.dalrozo.vj.utils;

import android.app.Activity;
import android.view.View;

class WeiboShareClickListener implements View.OnClickListener {

  private final Activity activity;
  private final String title;
  private final String content;
  final ShareDialog controller;

  WeiboShareClickListener(ShareDialog controller, Activity activity, String title, String content) {
    this.controller = controller;
    this.activity = activity;
    this.title = title;
    this.content = content;
  }

  @Override
  public void onClick(View v) {
    if (controller.shareInfo.canShareToWeibo()) {
      controller.requestShortUrl(activity, controller.shareInfo, "sinaweibo", title, content);
      controller.bottomLayout.setVisibility(View.GONE);
    }
  }
}
