/*
 * Runs the in-app update flow and reports outcomes as integers on an Rx Observable. check and
 * checkLatest reach resolveVersion through CheckVersionOnSubscribe. resolveVersion fetches the
 * latest UpdateInfo when none is given, then compares its version code with the installed one. For
 * a newer version, an APK already on disk leads to an install prompt, and a missing one leads to
 * an update prompt. Confirming checks the network and storage permission, then binds and starts
 * UpdateService. The outcomes are 0 when there is nothing to update or the fetch failed, 2 after
 * installing or deferring a forced update, and 1 in the other handled cases.
 */
package com.lemon.handzb.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.model2.UpdateInfo;
import com.lemon.app.service.UpdateService;
import com.lemon.app.rx.permission.PermissionManager;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.DeviceUtil;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Subscriber;
import rx.Observable;

import java.io.File;

public class UpdateManager {

  private Context context;

  /**
   * The version being handled. checkVersion sets it, and the prompt, download and install steps
   * read it, so those steps must follow a check.
   */
  UpdateInfo versionInfo;
  /**
   * The current dialog. promptInstall and promptUpdate replace it, while startDownload and
   * showRetryDialog reconfigure the existing one, so a prompt must be shown first.
   */
  StatusDialog dialog;
  /**
   * The binding made by startDownload. unbindUpdateService clears it.
   */
  private ServiceConnection connection;

  public UpdateManager(Context context) {
    this.context = context;
  }

  /**
   * Shown when the APK for versionInfo already exists in the update directory.
   */
  private void promptInstall(String apkPath, Subscriber subscriber) {
    dialog = new StatusDialog(context, 0).setLoading(true)
        .setTitle(context.getString(R.string.update_found) + versionInfo.getVerName())
        .setProgressText(context.getString(R.string.download_finished))
        .setCaption(context.getString(R.string.install_later))
        .setDetail(context.getString(R.string.install_clear))
        .setShowCallback(DialogCallback.create(this, apkPath, subscriber));

    // A forced update registers no dismiss callback on this prompt; an optional update registers
    // one bound to the subscriber.
    if (versionInfo.isForceUpdate()) {
      dialog.setProgress(0);
    } else {
      dialog.setProgress(1).setDismissCallback(DialogCallbackG.create(subscriber));
    }

    dialog.show();
  }

  /**
   * Launches the system installer and stops UpdateService if it is still running. It then emits 2
   * for a forced update and 1 otherwise.
   */
  final void installApk(String apkPath, Subscriber subscriber, StatusDialog dialog) {
    SystemUtils.installApk(context, new File(apkPath));

    if (SystemUtils.isServiceRunning(context, UpdateService.class.getName())) {
      UpdateService.stopUpdate(context);
    }

    subscriber.onNext(versionInfo.isForceUpdate() ? 2 : 1);
  }

  /**
   * Success path of the latest-version fetch. It continues into the same comparison as a version
   * supplied by the caller.
   */
  void retryCheck(Subscriber subscriber, UpdateInfo data) {
    checkVersion(data, subscriber);
  }

  /**
   * A null version causes a fetch from ApiClient first. A fetch error emits 0 through
   * ErrorBackupConsumer.
   */
  void resolveVersion(UpdateInfo versionInfo, Subscriber subscriber) {
    if (versionInfo == null) {
      ApiClient.getLatestVersion().subscribe(DataConsumer.create(this, subscriber),
          ErrorBackupConsumer.create(subscriber));
    } else {
      checkVersion(versionInfo, subscriber);
    }
  }

  private void checkVersion(UpdateInfo data, Subscriber subscriber) {
    versionInfo = data;

    // Example: server version code 12 against installed 11 continues to a prompt, while 11 against
    // 11 emits 0.
    if (versionInfo.getVerCode() > SystemUtils.getVersionCode(context)) {
      // A running download is not started twice. The user sees a toast and 1 is emitted.
      if (SystemUtils.isServiceRunning(context, UpdateService.class.getName())) {
        ToastUtils.makeBottomToast(context, R.string.update_running, 2000).show();
        subscriber.onNext(1);
        return;
      }

      // The file name is the MD5 of the version name, so a finished download of the same version
      // is found here again.
      String path = StoragePaths.updateDir + CryptoUtils.md5(versionInfo.getVerName()) + ".apk";

      if (FileUtils.fileExists(path)) {
        promptInstall(path, subscriber);
      } else {
        promptUpdate(subscriber);
      }
    } else {
      subscriber.onNext(0);
    }
  }

  static void onDismiss(Subscriber subscriber, StatusDialog dialog) {
    subscriber.onNext(1);
  }

  /**
   * The retry goes straight to the permission request without checking the network again.
   */
  final void onRetryDownload(Subscriber subscriber, StatusDialog dialog) {
    requestStorage(subscriber);
  }

  /**
   * The APK is written to external storage, so the download starts only with that permission;
   * without it the update is put off as by the later button.
   */
  private void requestStorage(Subscriber subscriber) {
    PermissionManager.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(result -> {
          if (result.granted) {
            startDownload(subscriber);
          } else {
            onLaterPressed(subscriber, dialog);
          }
        });
  }

  private void startDownload(Subscriber subscriber) {
    dialog.setTitle(context.getString(R.string.downloading)).setStatus(5);

    // A forced update only turns loading off and keeps the prompt's earlier callbacks. An optional
    // update gets new dismiss and show callbacks bound to this subscriber.
    if (versionInfo.isForceUpdate()) {
      dialog.setLoading(false);
    } else {
      dialog.setLoading(true)
          .setProgress(1)
          .setDetail(context.getString(R.string.update_release))
          .setCaption(context.getString(R.string.download_background))
          .setDismissCallback(DialogCallbackC.create(this, subscriber))
          .setShowCallback(DialogCallbackD.create(this, subscriber));
    }

    // The connection is kept so unbindUpdateService can undo the binding. Because the service is
    // also started, it keeps running after it is unbound.
    connection = new BoundServiceConnection(this, subscriber);
    Intent intent = new Intent(context, UpdateService.class);
    intent.putExtra("url", versionInfo.getUrl());
    intent.putExtra("version_name", versionInfo.getVerName());
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    context.startService(intent);
  }

  /**
   * Without a network, the current dialog turns into a retry prompt. With one, the storage
   * permission is requested before downloading.
   */
  final void onConfirmPressed(Subscriber subscriber, StatusDialog dialog) {
    if (!DeviceUtil.isNetworkAvailable(context)) {
      showRetryDialog(subscriber);
    } else {
      requestStorage(subscriber);
    }
  }

  final void sendSkipBroadcast(Subscriber subscriber, StatusDialog dialog) {
    context.sendBroadcast(new Intent(StoragePaths.cancelUpdateAction));
    subscriber.onNext(1);
  }

  /**
   * Forced updates emit 2 and optional updates emit 1, the same split that installApk uses.
   */
  final void onLaterPressed(Subscriber subscriber, StatusDialog dialog) {
    subscriber.onNext(versionInfo.isForceUpdate() ? 2 : 1);
  }

  /**
   * Unbinds from UpdateService and emits 1. The service was also started with startService, so
   * unbinding alone does not stop it.
   */
  final void cancelDownload(Subscriber subscriber, StatusDialog dialog) {
    unbindUpdateService();
    subscriber.onNext(1);
  }

  private void unbindUpdateService() {
    // unbindService throws for a connection that is not bound, so the field is cleared after the
    // first unbind.
    if (connection != null) {
      context.unbindService(connection);
      connection = null;
    }
  }

  /**
   * Fetch errors never reach onError; the subscriber sees 0, the same value as for no update.
   */
  static void onFetchFailed(Subscriber subscriber, Throwable error) {
    subscriber.onNext(0);
  }

  private void showRetryDialog(Subscriber subscriber) {
    dialog.setTitle(context.getString(R.string.download_failed))
        .setProgressText(context.getString(R.string.network_unreachable))
        .setCaption(context.getString(R.string.retry))
        .setDetail(context.getString(R.string.cancel))
        .setDismissCallback(DialogCallbackE.create(this, subscriber))
        .setShowCallback(DialogCallbackF.create(this, subscriber))
        .setStatus(0)
        .show();
  }

  static void onCloseClicked(Subscriber subscriber, StatusDialog dialog) {
    subscriber.onNext(1);
  }

  /**
   * Call this last: afterwards the context is null, and any further check would dereference it.
   */
  public void release() {
    unbindUpdateService();

    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }

    context = null;
  }

  /**
   * Equivalent to checkLatest(null), so the latest version is fetched from the server on
   * subscribe.
   */
  public Observable<Integer> check() {
    return checkLatest((UpdateInfo) null);
  }

  public Observable<Integer> checkLatest(UpdateInfo version) {
    // Nothing runs until subscription. Each subscriber triggers its own fetch or comparison.
    return Observable.create(CheckVersionOnSubscribe.create(this, version));
  }

  /**
   * Shown when a newer version exists but its APK is not on disk. The release text from getUpdate
   * fills the progress text.
   */
  private void promptUpdate(Subscriber subscriber) {
    dialog = new StatusDialog(context, 0).setLoading(true)
        .setTitle(
            context.getString(R.string.update_found)
                + versionInfo.getVerName()
        )
        .setProgressText(versionInfo.getUpdate())
        .setCaption(context.getString(R.string.update_delay))
        .setDetail(context.getString(R.string.update_now))
        .setShowCallback(DialogCallbackH.create(this, subscriber));

    if (versionInfo.isForceUpdate()) {
      dialog.setProgress(0);
    } else {
      dialog.setProgress(1).setDismissCallback(DialogCallbackI.create(subscriber));
    }

    dialog.show();
  }
}
