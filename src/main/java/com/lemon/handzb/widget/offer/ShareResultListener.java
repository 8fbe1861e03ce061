/*
 * Reports a share outcome to the page through the bridge's callback object, using channel as the
 * page callback: ok on completion, cancel when cancelled, or a share-failed message on error; only
 * completion resets the bridge's share state.
 */
package com.lemon.handzb.widget.offer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {

    final WebBridge owner;
    final String channel;

    ShareResultListener(WebBridge owner,String channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        owner.callback.callbackSimple(this.channel,"cancel");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        owner.callback.callbackSimple(this.channel,"ok");
        owner.resetShareState();
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        owner.callback.callbackWithError(this.channel,"", "分享失败");
    }
}
