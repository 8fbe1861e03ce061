/*
 * View callbacks for the WeChat flow: progress, loading, messages and fetched data.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.sharesdk.model.WeChatData;

public interface WeChatView {
    void hideLoading();
    void showMessage(String message);
    void showProgress();
    void showWeChatData(WeChatData weChatData);
}
