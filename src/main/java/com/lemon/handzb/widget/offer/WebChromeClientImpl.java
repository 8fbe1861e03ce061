/*
 * Relays WebView progress and title events to the owner's listener, calling the base class first
 * and skipping the relay while listener is null.
 */
package com.lemon.handzb.widget.offer;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeClientImpl extends WebChromeClient {

    final EarnWebView owner;

    WebChromeClientImpl(EarnWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (owner.listener != null) {
            owner.listener.onProgressChanged(i);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        if (owner.listener != null) {
            owner.listener.onTitleChanged(s);
        }
    }
}
