package com.lemon.handzb.view.page.sub;

import org.json.JSONObject;

/**
 * The failure callback ignores its arguments; only a success response marks the ad as shown.
 */
class AdCallback implements com.dalrozo.vj.f.g {

    final ShareWebFragment host;

    AdCallback(ShareWebFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void a(String s, String s1) {
    }

    @Override
    public void a(JSONObject jsonobject) {
        host.adShown = true;
    }
}
