/*
 * Receives the ad SDK's reply to a share report: success sets the host ShareWebFragment's adShown
 * flag, and failure is ignored.
 */
package com.lemon.handzb.view.page.sub;

import org.json.JSONObject;

class AdCallback implements com.dalrozo.vj.f.RequestCallback {

    final ShareWebFragment host;

    AdCallback(ShareWebFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onFail(String code, String msg) {
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        host.adShown = true;
    }
}
