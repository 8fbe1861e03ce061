/*
 * Handles the server reply to a task report sent from CpaTaskInfoActivity by writing straight into
 * that activity's fields. Every outcome clears isReporting so another report can start. Error,
 * fail and any result other than "1" set taskState to 3, and error also shows a toast and resets
 * the open button text. A "1" result calls onReportSuccess and then refreshButton.
 */
package com.dalrozo.vj.activity;

import android.widget.Toast;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;

import org.json.JSONObject;

class CpaTaskInfoCallback extends ApiCallback<JSONObject> {
    final CpaTaskInfoActivity activity;

    CpaTaskInfoCallback(CpaTaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error, String message) {
        Toast.makeText(activity,"\u7f51\u7edc\u8fde\u63a5\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5",Toast.LENGTH_SHORT).show();
        activity.openButton.setText("\u6b63\u5728\u6253\u5f00");
        activity.isReporting = false;
        activity.taskState = 3;
    }

    @Override
    public void onFail(String code, String message) {
        activity.isReporting = false;
        activity.taskState = 3;
    }

    @Override
    public void onSuccess(JSONObject response, boolean fromCache) {
        // Only the exact string "1" counts as success, and this branch leaves taskState as it was.
        if ("1".equals(response.optString("result"))) {
            activity.onReportSuccess();
            activity.refreshButton();

            activity.isReporting = false;
        } else {
            activity.isReporting = false;
            activity.taskState = 3;
        }
    }
}
