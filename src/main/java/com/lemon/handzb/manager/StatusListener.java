/*
 * Callback pair for reporting success or a failure reason.
 */
package com.lemon.handzb.manager;

public interface StatusListener {

  void onSuccess();

  void onFailure(String reason);
}
