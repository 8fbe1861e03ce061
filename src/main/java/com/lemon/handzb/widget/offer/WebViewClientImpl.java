/*
 * Forwards page-load events to the owner's listener when one is set; on a main-frame load error it
 * first makes the owner load its fail page. shouldOverrideUrlLoading lets the owner load the
 * hard-coded address, or any URL the listener claims, itself, and records the URL as currentUrl
 * unless it is the fail page or that address.
 */
package com.lemon.handzb.widget.offer;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {

    final EarnWebView owner;

    WebViewClientImpl(EarnWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        if (owner.listener != null) {
            owner.listener.onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        if (owner.listener != null) {
            owner.listener.onPageStarted(webView, s, bitmap);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        owner.loadFailPage();
        if (owner.listener != null) {
            owner.listener.onReceivedError(i, s, s1);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // No super call: its default forwards main-frame errors to the legacy callback above.
        if (!webResourceRequest.isForMainFrame()) return;
        // Subresource errors were returned above, so only a failed main page is replaced by the
        // fail page.
        owner.loadFailPage();
        if (owner.listener != null) {
            owner.listener.onReceivedError(webResourceError.getErrorCode(),
                    webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // Taken over when the URL is the fixed address or the listener returns true; without a
        // listener, only that address is taken over.
        if (s.equals("http://m.webapp.example/Error/Token")
                || (owner.listener != null && owner.listener.shouldOverrideUrl(s))) {
            // The fail page and the fixed address are not stored, so currentUrl keeps naming the
            // last real page.
            if (!s.startsWith(owner.failUrl) && !s.startsWith("http://m.webapp.example/Error/Token"))
                owner.currentUrl = s;
            owner.loadUrl(s);
            // true tells the WebView this URL has been handled, so it does not load it as well.
            return true;
        }
        // Everything else gets the base class's default handling.
        return super.shouldOverrideUrlLoading(webView, s);
    }
}
