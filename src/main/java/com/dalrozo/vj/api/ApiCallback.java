/*
 * Receives the events of one request: optional start and progress hooks, and required error,
 * failure and success results.
 */
package com.dalrozo.vj.api;

import com.dalrozo.vj.lib.toolkit.core.error.ApiError;

public abstract class ApiCallback<E> {

	public void onStart() {}

	public void onProgress(long current, long total, boolean forUpload) {}

	public abstract void onError(ApiError error, String content);
	public abstract void onFail(String e,String content);
	public abstract void onSuccess(E response,boolean ok);
}
