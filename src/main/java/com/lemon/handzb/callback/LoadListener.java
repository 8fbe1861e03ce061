/*
 * Generic callback contract for a load: start, error, success carrying a value, completion.
 */
package com.lemon.handzb.callback;

public interface LoadListener<T> {

  void onLoadStart();

  void onError2(Throwable error);

  void onSuccess2(T t);

  void onComplete2();
}
