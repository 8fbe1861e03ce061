/*
 * API callback for QdiActivity requests whose reply is ignored: error, fail and success are all
 * dropped without touching the activity or showing anything.
 */
package com.dalrozo.vj.activity;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;

import org.json.JSONObject;

class QdiEmptyCallback extends ApiCallback<JSONObject> {
    final QdiActivity activity;

    QdiEmptyCallback(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error, String message) {
    }

    @Override
    public void onFail(String code, String message) {
    }

    @Override
    public void onSuccess(JSONObject response, boolean fromCache) {
    }
}
