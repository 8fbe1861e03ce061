/*
 * Generic callback contract delivering a success value, an error, or completion of a request.
 */
package com.lemon.handzb.callback;

/**
 * 回调结果接口
 */
public interface ResultListener<T> {

  void onSuccess(T t);

  void onError(Throwable error);

  void onComplete();
}
