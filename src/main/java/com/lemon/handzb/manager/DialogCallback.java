/*
 * Click listener registered as the show callback of the install prompt built by promptInstall.
 * When clicked, it calls UpdateManager.installApk with the APK path and subscriber bound at
 * creation, plus the clicked dialog. One listener is made for each prompt.
 */
package com.lemon.handzb.manager;

import com.lemon.handzb.view.dialog.superdialog.OnDialogClickListener;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

final class DialogCallback implements OnDialogClickListener {

  private final UpdateManager owner;
  private final String apkPath;
  private final rx.Subscriber subscriber;

  private DialogCallback(UpdateManager owner, String apkPath, rx.Subscriber subscriber) {
    this.owner = owner;
    this.apkPath = apkPath;
    this.subscriber = subscriber;
  }

  public static OnDialogClickListener create(UpdateManager owner, String apkPath, rx.Subscriber subscriber) {
    return new DialogCallback(owner, apkPath, subscriber);
  }

  @Override public void onClick(StatusDialog dialog) {
    owner.installApk(apkPath, subscriber, dialog);
  }
}
