/*
 * Hosts one web page in an EarnWebView, with a thin progress bar over it. The start url comes from
 * the "url" argument or from setUrl. onViewReady hands it to the view and onFirstShow loads it.
 * Back steps through the page's history before closing. Page callbacks update the progress bar and
 * title, and can open or close pages. Links to files are handed to the system.
 */
package com.lemon.handzb.view.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.widget.offer.EarnWebView;
import com.lemon.handzb.widget.offer.WebPageCallbacks;

/**
 * A web page in an EarnWebView. Pages opened by newInstance read "url"; tabs set it with setUrl.
 */
public class WebFragment extends BaseFragment implements WebPageCallbacks, DownloadListener {
    private EarnWebView webView;
    private ProgressBar progressBar;
    /**
     * Starts empty; the "url" argument, read in onCreate, overrides a value set earlier.
     */
    private String url = "";

    /**
     * An empty title takes the page's own title; swipeBack lets the page be swiped away.
     */
    public static FragmentInfo newInstance(String url, String title, boolean swipeBack) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("swipeback", swipeBack);
        // The tag holds the current time, so pages opened at different moments get different tags
        // and can be stacked.
        return new FragmentInfo(WebFragment.class, args, WebFragment.class.getSimpleName() + System.currentTimeMillis(), false);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument bundle or missing "url" leaves the value from setUrl in place.
        if (getArguments() != null && getArguments().getString("url") != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        FrameLayout layout = new FrameLayout(getContext());
        webView = new EarnWebView(getContext());
        layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A horizontal bar spanning the width; it stays hidden until a page starts loading.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    protected void onViewReady() {
        // The url is passed by value here, so a later setUrl does not change the page the view was
        // given.
        webView.attachListener(url, this);
        webView.setDownloadListener(this);
    }

    @Override
    protected void onFirstShow() {
        webView.reloadHome();
    }

    /**
     * Loads the page's first address again.
     */
    public void reload() {
        // Tabs can be told to reload before their view exists, so a null view is skipped.
        if (webView != null) {
            webView.reloadHome();
        }
    }

    /**
     * Back goes through the page's history first.
     */
    @Override
    public boolean isReady() {
        // While the view has history, back only goes one page back and is reported as handled.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.isReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment itself.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The page switched the main tab: this pushed page closes so the tab shows.
     */
    @Override
    public void onTabSwitched() {
        goBack();
    }

    @Override
    public void onReceivedError(int code, String description, String failingUrl) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The page's own title shows unless newInstance was given one.
     */
    @Override
    public void onTitleChanged(String title) {
        // With no arguments, or an empty "title" argument, each page title replaces the screen
        // title.
        if (getArguments() == null || TextUtils.isEmpty(getArguments().getString("title"))) {
            setTitle(title);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Reset to 0 first, so a new load does not start at the previous page's progress.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return true;
    }

    @Override
    public void onPageFinished() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void openPage(FragmentInfo fragmentInfo) {
        showPage(fragmentInfo);
    }

    /**
     * Files the page links to are handed to the system to download.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // startActivity throws ActivityNotFoundException when no app on the device handles the
        // url.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
