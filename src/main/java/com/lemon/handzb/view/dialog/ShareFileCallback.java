package com.lemon.handzb.view.dialog;

import com.lemon.handzb.sharesdk.model.ShareModel;

import java.io.File;

/**
 * Keeps the ShareModel given to create and pairs it with each emitted File, passing both to
 * shareFile; any other item type fails the cast.
 */
final class ShareFileCallback implements rx.functions.Action1 {
  private final ShareDialog target;

  private final ShareModel model;

  private ShareFileCallback(ShareDialog target, ShareModel model) {
    this.target = target;
    this.model = model;
  }

  public static rx.functions.Action1 create(ShareDialog target, ShareModel model) {
    return new ShareFileCallback(target, model);
  }

  @Override
  public void call(Object p1) {
    target.shareFile(model, (File) p1);
  }
}
