package com.dalrozo.vj.f;

import org.json.JSONObject;

/**
 * The host app's callback for a module request: a(code, msg) on failure, a(response) on success.
 */
public interface g {
	void a(String code, String msg);

	void a(JSONObject response);
}
