/*
 * WebViewClient that keeps the host fragment's pull-to-refresh in step with page loads. A finished
 * load stops the indicator and turns refresh off. A load error stops the indicator and turns
 * refresh on, so the user can pull to retry, which makes onRefresh reload the WebView.
 */
package com.lemon.handzb.view.page.sub;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageClient extends WebViewClient {

    final ShareWebFragment host;

    PageClient(ShareWebFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        host.stopRefreshing();
        host.setRefreshEnabled(false);
    }

    @Override
    public void onReceivedError(WebView webview, WebResourceRequest webresourcerequest, WebResourceError webresourceerror) {
        super.onReceivedError(webview, webresourcerequest, webresourceerror);
        host.stopRefreshing();
        host.setRefreshEnabled(true);
    }
}
