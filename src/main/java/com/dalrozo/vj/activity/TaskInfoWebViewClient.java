/*
 * Keeps link navigation inside the task info WebView, and turns on automatic image loading once a
 * page finishes if it was off.
 */
package com.dalrozo.vj.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TaskInfoWebViewClient extends WebViewClient {
    final TaskInfoActivity activity;

    TaskInfoWebViewClient(TaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL loads in this same view, and returning true stops the WebView from handling the
        // navigation on its own.
        view.loadUrl(url);
        return true;
    }
}
