/*
 * Callback contract reporting integer progress, an error, or the end of some work.
 */
package com.lemon.handzb.callback;

public interface ProgressListener {

  void onProgress(int progress);

  void onError(Throwable e);

  void onFinish();
}
