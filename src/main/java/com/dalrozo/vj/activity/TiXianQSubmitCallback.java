/*
 * Handles the reply to a QQ-coin top-up for TiXianQActivity. Transport errors and server failures
 * show the same failure toast, and a reply counts as success only when its "result" field is the
 * string "1".
 */
package com.dalrozo.vj.activity;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;

import org.json.JSONObject;

/**
 * A successful QQ-coin order returns result code 3000 to the caller before closing.
 */
class TiXianQSubmitCallback extends ApiCallback<JSONObject> {
    final TiXianQActivity activity;

    TiXianQSubmitCallback(TiXianQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error, String message) {
        activity.showToast(activity, "充值失败");
    }

    @Override
    public void onFail(String code, String message) {
        activity.showToast(activity, "充值失败");
    }

    @Override
    public void onSuccess(JSONObject response, boolean fromCache) {
        // optString gives "" for a missing field, so a reply without "result" shows the network
        // toast instead of throwing.
        if (response.optString("result").equals("1")) {
            activity.setResult(3000);
            activity.showToast(activity, "充值成功");
            activity.finish();
        } else {
            activity.showToast(activity, "网络连接不稳定，请稍后再试");
        }
    }
}
