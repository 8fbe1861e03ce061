/*
 * Handles a tap on a ShareDialog's friend-share option by writing straight into that dialog's
 * shared fields. When friend sharing is allowed and the first-WeChat-share flag is still set, it
 * shows the tip panel in friend mode instead of sharing. Otherwise it hides the tip and requests a
 * short URL for the "firend" channel.
 */
package com.dalrozo.vj.utils;

import android.app.Activity;
import android.view.View;

class FriendShareClickListener implements View.OnClickListener {

  private final Activity activity;

  final ShareDialog controller;

  FriendShareClickListener(ShareDialog controller, Activity activity) {
    this.controller = controller;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (controller.shareInfo.canShareToFriend()) {
      // The flag defaults to true and this listener never clears it, so every tap takes the tip
      // path until SpfUtils.setFirstWxShare(false) is called.
      if (SpfUtils.isFirstWxShare()) {
        controller.tipVisible = true;
        controller.tipLayout.setVisibility(View.VISIBLE);
        // False marks the open tip as belonging to the friend path; WallShareClickListener sets it
        // to true.
        controller.wallMode = false;
        if (controller.selected) {
          controller.selectImage.setImageDrawable(activity.getResources().getDrawable(
              ResourceIds.getDrawableId(activity, "vj_select_ok")));
        } else {
          controller.selectImage.setImageDrawable(activity.getResources().getDrawable(
              ResourceIds.getDrawableId(activity, "vj_select_no")));
        }
      } else {
        controller.tipLayout.setVisibility(View.GONE);
        controller.tipVisible = false;
        controller.requestShortUrl(activity, controller.shareInfo, "firend", null, null);
      }
      // Runs in both branches, but only when canShareToFriend() allowed the tap.
      controller.bottomLayout.setVisibility(View.GONE);
    }
  }
}
