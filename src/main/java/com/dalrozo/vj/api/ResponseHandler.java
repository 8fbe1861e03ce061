/*
 * Adapts the HTTP library's String callback to an ApiCallback for a single request. Start,
 * progress and error events pass straight through. The body of a successful response goes to
 * ApiClient.handleResponse, which parses it and picks onSuccess or onFail, so error content is
 * never parsed as JSON.
 */
package com.dalrozo.vj.api;

import android.content.Context;

import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.lib.toolkit.core.http.HttpResponse;
import com.dalrozo.vj.lib.toolkit.core.http.callback.HttpCallback;

class ResponseHandler extends HttpCallback<String> {
	private final ApiCallback callback;
	private final Context context;
	
	final ApiClient apiClient;
	ResponseHandler(ApiClient apiClient,ApiCallback callback, Context context) {
		this.apiClient = apiClient;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onStart() {
		callback.onStart();
	}

	@Override
	public void onProgress(long current, long total, boolean forUpload) {
		callback.onProgress(current, total, forUpload);
	}

	@Override
	public void onError(ApiError error, String content) {
		callback.onError(error, content);
	}

	@Override
	public void onSuccess(HttpResponse<String> response) {
		String responseStr = response.body;
		apiClient.handleResponse(context,responseStr, callback);
	}
}
