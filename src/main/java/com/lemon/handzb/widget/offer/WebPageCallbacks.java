/*
 * Listener contract that the EarnWebView page clients report page events to.
 */
package com.lemon.handzb.widget.offer;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.lemon.handzb.view.base.FragmentInfo;

public interface WebPageCallbacks {
    void onTabSwitched();

    void onReceivedError(int code, String description, String failingUrl);

    void onTitleChanged(String title);

    void onPageStarted(WebView webView, String url, Bitmap bitmap);

    void onProgressChanged(int newProgress);

    /**
     * Returning true makes WebViewClientImpl load the URL through the owner instead of the
     * WebView's default handling.
     */
    boolean shouldOverrideUrl(String url);

    void onPageFinished();

    void openPage(FragmentInfo fragmentInfo);
}
