package com.dalrozo.vj.f;

import org.json.JSONObject;

/**
 * The host app's callback for a module request: onFail(code, msg) on failure, onSuccess(response) on success.
 */
public interface RequestCallback {
	void onFail(String code, String msg);

	void onSuccess(JSONObject response);
}
