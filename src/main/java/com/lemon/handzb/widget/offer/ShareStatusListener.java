/*
 * Relays a share platform's result to the page callback named by channel: ok with the bridge's
 * share state reset on completion, cancel when dismissed, and a share-failed error text on error.
 */
package com.lemon.handzb.widget.offer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareStatusListener implements PlatformActionListener {

    final WebBridge owner;

    final String channel;

    ShareStatusListener(WebBridge owner, String channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        owner.callback.callbackWithError(this.channel,"", "分享失败");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        owner.callback.callbackSimple(this.channel,"ok");
        owner.resetShareState();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        owner.callback.callbackSimple(this.channel,"cancel");
    }
}
