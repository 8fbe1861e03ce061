package com.lemon.handzb.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.util2.Logger;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Quick screenshots (Android 5.0+): once the user has granted screen capture (request code 0x0A5F,
 * answered through the host's onActivityResult), each capture() saves the screen as a PNG named
 * "hzb_<keyword>_<time>.png" under StoragePaths.screenShotDir (the name the screenshot picker
 * looks for); failures are reported to the server. The listener hears when capture is ready
 * (onSuccess) and each saved file's "file://" path (onFailure, the interface's file callback).
 */
@TargetApi(21) public class ScreenshotManager {

  public static final int REQUEST_CODE = 0x0A5F;

  static MediaProjection mediaProjection;

  final Context context;
  private final String keyword;
  private final StatusListener listener;
  Handler handler;
  // the display rotation the virtual display was built for
  int screenDensity;
  VirtualDisplay virtualDisplay;
  ImageReader imageReader;
  OrientationListener orientationListener;
  ProjectionCallback projectionCallback;
  Subscription subscription;
  private boolean capturing;

  public ScreenshotManager(Activity activity, String keyword, StatusListener listener) {
    context = activity;
    this.keyword = keyword.replace('.', '_');
    this.listener = listener;
    LooperThread thread = new LooperThread(this);
    thread.setDaemon(true);
    thread.start();
  }

  static void logString(String message) {
    Logger.log(message);
  }

  private MediaProjectionManager projectionManager() {
    return (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
  }

  /** Asks the user to allow screen capture; the answer goes to the fragment's onActivityResult. */
  public void requestCapture(Fragment fragment) {
    fragment.startActivityForResult(projectionManager().createScreenCaptureIntent(), REQUEST_CODE);
  }

  public void onActivityResult(int resultCode, Intent data) {
    mediaProjection = projectionManager().getMediaProjection(resultCode, data);
    if (mediaProjection == null) {
      return;
    }
    projectionCallback = new ProjectionCallback(this);
    mediaProjection.registerCallback(projectionCallback, handler);
    screenDensity = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
    createVirtualDisplay();
    orientationListener = new OrientationListener(this, context);
    if (orientationListener.canDetectOrientation()) {
      orientationListener.enable();
    }
    listener.onSuccess();
  }

  /** Whether capture has been granted and not stopped since. */
  public boolean isReady() {
    return mediaProjection != null;
  }

  void createVirtualDisplay() {
    DisplayMetrics metrics = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
    imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
    virtualDisplay = mediaProjection.createVirtualDisplay("screen_shot", metrics.widthPixels, metrics.heightPixels,
        metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, handler);
  }

  /** Saves the current screen unless a capture is running; the saved path is logged. */
  public void capture() {
    if (capturing) {
      return;
    }
    capturing = true;
    ToastUtils.makeBottomToast(context, R.string.hint_shot_saving, 1000).show();
    subscription = Observable.fromCallable(this::saveImage)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(this::onSaved)
        .doAfterTerminate(StopAction.create(this))
        .subscribe(MessageAction.getInstance(), ErrorAction.create(this));
  }

  private String saveImage() throws IOException {
    Image image = imageReader == null ? null : imageReader.acquireLatestImage();
    if (image == null) {
      throw new IllegalStateException("no screen image to capture");
    }
    try {
      Image.Plane plane = image.getPlanes()[0];
      Bitmap full = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(),
          Bitmap.Config.ARGB_8888);
      full.copyPixelsFromBuffer(plane.getBuffer());
      Bitmap shot = Bitmap.createBitmap(full, 0, 0, image.getWidth(), image.getHeight());
      File file = new File(StoragePaths.screenShotDir, StoragePaths.logTag + "_" + keyword + "_" + System.currentTimeMillis() + ".png");
      try (FileOutputStream out = new FileOutputStream(file)) {
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      return file.getAbsolutePath();
    } finally {
      image.close();
    }
  }

  private void onSaved(String path) {
    listener.onFailure("file://" + path);
    ToastUtils.makeBottomToast(context, R.string.hint_shot_save_success, 1000).show();
  }

  void resetCapturing() {
    capturing = false;
  }

  void reportCrash(Throwable error) {
    ToastUtils.makeBottomToast(context, R.string.hint_shot_save_fail, 1000).show();
    ApiClient.reportCrash("crash_log->screen_shot" + CommonUtils.getStackTraceString(error))
        .subscribe(MessageAction.getInstance(), ErrorLogConsumer.getInstance());
  }

  /** Ends screen capture; ProjectionCallback then releases the display, reader and listener. */
  public void release() {
    if (mediaProjection != null) {
      mediaProjection.stop();
    }
  }
}
