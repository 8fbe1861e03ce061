/*
 * Hosts the earning web pages in a WebView that adds signed query parameters to addresses on its
 * own site and exposes a script bridge named zEarn. Public methods such as shareContent,
 * showConfirmDialog and openOfferIfReady carry out page requests: opening links, share targets,
 * dialogs, tabs or offer walls. They report back by building a JSON result that evaluateJs loads
 * as a javascript: URL on the main thread. loadUrl is overridden so app-domain addresses load only
 * after their parameters arrive asynchronously. attachListener must supply the home address and
 * host callbacks before reloadHome, and destroy tears down the dialog, bridge and pending
 * requests.
 */
package com.lemon.handzb.widget.offer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.gm.tasklist.OpenIntegralWall;
import cn.waps.AppConnect;

import com.android.main.qy.DataInit;
import com.bb.dd.BeiduoPlatform;
import com.dc.wall.DianCai;
import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.api.RequestParams;
import com.lemon.handzb.manager.NoticePoller;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.util2.DeviceUtil;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.TaskFragment;
import com.lemon.handzb.view.page.WebFragment;
import com.lemon.handzb.view.install.OfferWallFragment;
import com.lemon.handzb.view.page.sub.ListFragment;
import com.lemon.handzb.widget.toast.ToastUtils;
import com.lemonhand.DevInit;
import com.yow.YoManage;
import com.yql.dr.sdk.DRSdk;

import rx.Observable;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.youmi.android.offers.OffersManager;

public class EarnWebView extends WebView {

    /**
     * Address the page last asked to show; reload compares it with the loaded URL and falls back
     * to loading it again.
     */
    String currentUrl = "";
    WebPageCallbacks listener;
    private StatusDialog dialog;
    private WebViewClient webClient;
    /**
     * Home address set by attachListener or setBaseUrl; navigate with type 1 replaces it, so
     * reloadHome then returns to that page.
     */
    private String baseUrl;
    /**
     * Built once in initSettings and also sent with postForm requests, so the API sees the same
     * agent as the pages.
     */
    private String userAgent;
    private String blankUrl = "about:blank";
    /**
     * Local error page; getCanGoBackUrl skips it when looking for a real page to go back to.
     */
    String failUrl = "file:///android_asset/fail.html";
    private WebBridge jsBridge;
    /**
     * Holds the form-post requests so destroy can cancel them before their callbacks touch a
     * destroyed view.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public EarnWebView(Context context) {
        this(context, null);
    }

    public EarnWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    /**
     * 重新加载主页面
     */
    public void reloadHome() {
        currentUrl = baseUrl;
        loadUrl(baseUrl);
    }


    /**
     * 按类型打开链接: 1 当前页加载, 2 新页面打开, 其他交给浏览器
     */
    public void shareContent(int eventType, String midTask) {
        // Observed on the main thread because navigate touches the WebView and may start an
        // activity.
        Observable.just(midTask).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(m -> navigate(midTask, eventType, m), n -> swallowFailure(n));
    }

    /**
     * 打开qq分享
     */
    public void showToastAndCallback(int idx, String url, String onSuccess) {
        // Only failure is reported back; a successful launch sends no callback.
        if (!SystemUtils.openQqChat(getContext(), url)) {
            ToastUtils.makeBottomToast(getContext(),R.string.earn_info_qq_share_fail,2000).show();
            callbackWithError(onSuccess,"",getContext().getResources().getString(R.string.earn_info_qq_share_fail));
        }
    }

    /**
     * 引导用户打开微信
     */
    public void checkNetworkAndNotify(String onSuccess) {
       if(!SystemUtils.launchWeChat(getContext())){
           ToastUtils.makeBottomToast(getContext(), R.string.earn_info_invite_friend_wx_alert, 2000).show();
           callbackWithError(onSuccess,"",getContext().getResources().getString(R.string.earn_info_invite_friend_wx_alert));
       }
    }

    /**
     * 显示积分墙
     */
    public void openOfferIfReady(String midTask, int type) {
        // isOfferEnabled returns true, so type 1 always shows the wait dialog first, whose show
        // callback then opens the wall; other types open it at once.
        if (type == 1 && isOfferEnabled()) {
            Observable.just(midTask).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(m -> openOfferWallDialog(midTask, m), n -> swallowCancel(n));
        } else {
            openOfferWall(midTask);
        }
    }


    /**
     * 设置页面回调和主页地址
     */
    public void attachListener(String url, WebPageCallbacks listener) {
        this.listener = listener;
        this.baseUrl = url;
    }

    /**
     * 给web发消息
     */
    public void callbackSimple(String postMsg, String callback) {
        callbackWithError(postMsg, callback, "");
    }

    /**
     * 给web发消息 包括错误消息提示
     */
    public void callbackWithError(String postMsg, String errMsg, String message) {
        if (!TextUtils.isEmpty(postMsg)) {
            // postMsg is placed unquoted as the first argument, so it must already be a script
            // expression; the JSON sits in a single-quoted string, hence escapeJs. An empty
            // postMsg means the page wanted no reply.
            evaluateJs("javascript:zEarn.callback(" + postMsg + ", '" + escapeJs("{\"err_msg\":" + org.json.JSONObject.quote(errMsg) + ",\"errMsg\":" + org.json.JSONObject.quote(message) + "}") + "')");
        }
    }


    public void postFormAndCallback(String successMsg, String url, Map<String, String> params) {
        // Success passes the raw response body as resdata with err_msg "ok"; failure sends
        // "cancel" with the throwable's message.
        subscriptions.add(ApiClient.postForm(userAgent, url, params).subscribe(m -> callbackWithResult(successMsg, m), n -> reportLoadError(successMsg, n)));
    }

    /**
     * 显示dialog
     */
    public void showConfirmDialog(String title, String message, String[] buttons, String[] midTasks, String onSuccess) {
        // Kept in a field so destroy can dismiss whichever dialog is showing.
        dialog = new StatusDialog(getContext());
        dialog.setTitle(TextUtils.isEmpty(title) ? getResString(R.string.common_dialog_title) : title).
                setProgressText(message).
                setDetail(buttons[0]).
                setShowCallback(m -> dismissAndCallbackFirst(onSuccess, midTasks, m)).
                setLoading(true);
        // buttons[0] labels the first choice, answering with midTasks[0]; only with exactly two
        // buttons is a second choice added, answering with midTasks[1], so midTasks must be at
        // least as long as buttons.
        if (buttons.length == 2) {
            dialog.setProgress(1).
                    setCaption(buttons[1]).
                    setDismissCallback(m -> dismissAndCallback(onSuccess, midTasks, m));
        } else {
            dialog.setProgress(0);
        }
        dialog.setStatus(0).show();
    }

    /**
     * 忽略功能
     */
    public void ignoreAction(String callback, String[] midTasks) {

    }

    /**
     * 根据下标切换tab
     */
    public void navigateTab(String[] midTasks) {
        try {
            int tabIndex;
            int subIndex=-1;
            // An array shorter than two or a null name throws inside the try and is dropped
            // silently, publishing nothing.
            switch (midTasks[1]) {
                case "home":
                    tabIndex = 0;
                    break;
                case "cash":
                    tabIndex = 1;
                    break;
                case "task":
                    tabIndex = 2;
                    // Example: ["x", "task", "share"] gives tab 2, sub-tab 2; a third item other
                    // than union or share leaves subIndex at -1.
                    if( midTasks.length > 2 && "union".equals(midTasks[2])) {
                        subIndex = 0;
                    } else if( midTasks.length > 2 && "share".equals(midTasks[2])){
                        subIndex = 2;
                    }
                    break;
                case "fans":
                    tabIndex = 3;
                    break;
                case "center":
                    tabIndex = 4;
                    break;
                default:
                    tabIndex = -1;
                    break;
            }
            // tabIndex is at most 4 in every branch, so an unknown name also publishes, with tab
            // -1.
            if (tabIndex <= 4) {
                EventBus.getInstance().publish(new Placement(tabIndex, subIndex));
                // The one-second delay gives the tab switch time to take effect before the host is
                // told.
                Observable.timer(1L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(m -> notifyTabSwitched(m));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Scheduled by navigateTab; the null check covers a view destroyed during the one-second wait.
     */
    private void notifyTabSwitched(Long m) {
        if(listener != null)
            listener.onTabSwitched();
    }

    /**
     * 加载失败页面
     */
    public void loadFailPage() {
        loadUrl(failUrl);
    }

    /**
     * 复制功能
     */
    public void clearAndNotify(String midTask, int type) {
        // Type 1 also confirms the copy with a toast.
        SystemUtils.copyToClipboard(getContext(), midTask);
        if (type == 1)
            ToastUtils.makeBottomToast(getContext(),R.string.earn_dialog_clear_done,2000).show();
    }

    /**
     * post请求
     */
    public void postFormWithError(String onSuccess, String url, Map<String, String> params) {
        subscriptions.add(ApiClient.postForm(userAgent, url, params).subscribe(m -> callbackSuccess(onSuccess, m), n -> reportPageError(onSuccess, n)));
    }

    /**
     * 加载空页面
     */
    public void loadBlankPage() {
        loadUrl(blankUrl);
    }

    /**
     * 可否返回
     */
    @Override
    public boolean canGoBack() {
        return super.canGoBack();
    }

    /**
     * 开启积分墙是否就绪
     */
    public boolean isOfferEnabled() {
        return true;
    }

    /**
     * webview的强制摧毁
     */
    @Override
    public void destroy() {
        // Loading the blank page and clearing the listener first stops the old page and any late
        // callback from reaching the host; pending posts are cancelled before the underlying view
        // is freed.
        clearCache(true);
        loadBlankPage();
        listener = null;
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        if (this.jsBridge != null) {
            jsBridge.destroy();
        }
        SubscriptionUtils.cancelSubscription(this.subscriptions);
        super.destroy();
    }

    public void showMemberPage() {
        if (listener != null)
            listener.openPage(OfferWallFragment.newInstance());
    }

    public void showProfilePage() {
        if (listener != null)
            listener.openPage(TaskFragment.buildPage());
    }

    public String getCanGoBackUrl() {
        final WebBackForwardList mWebBackForwardList = copyBackForwardList();
        for (int i = -1; true; i--) {
            // Walks back one step at a time: with history [home, fail, current] at index 2, step
            // -1 hits the fail page and is skipped, step -2 returns home. Returns null when no
            // earlier non-fail entry exists.
            if (canGoBackOrForward(i)) {
                // true if can go back or forward steps (positive steps mean going forward, negative steps going backward).
                String url = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() + i).getUrl();
                if (!url.equals(failUrl)) {
                    return url;
                }
            } else {
                break;
            }
        }
        return null;
    }

    /**
     * 重写了loadurl
     */
    @Override
    public final void loadUrl(final String url) {
        // App-domain pages wait for their parameters and load later on the main thread; package
        // downloads and all other addresses load immediately.
        if (isAppUrl(url) && !url.contains(".apk")) {
            ApiClient.queryParams().map(m -> appendQuery(url, m)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(m -> loadUrlDirect(m), n -> onLoadError(n));
        } else
            super.loadUrl(url);
    }

    final void onLoadError(Throwable n) {
        // A failed parameter fetch is routed through the client's error handler with code 0 and
        // empty texts, as if the page itself had failed.
        webClient.onReceivedError(this,0,"","");
    }

    private void loadUrlDirect(String m) {
        // Bypasses the override, so a URL that already carries its parameters is not processed
        // again.
        super.loadUrl(m);
    }

    @Override
    public void reload() {
        // Strips the query from currentUrl for app pages, because the loaded URL carries the added
        // parameters. E.g. currentUrl .../p?a=1 and loaded .../p?a=1&x=2 give realUrl .../p, a
        // prefix match, so a plain reload runs.
        String realUrl = isAppUrl(getUrl()) && currentUrl.indexOf("?") > 0 ? currentUrl.substring(0, currentUrl.indexOf("?")) : currentUrl;
        // The token error page never reloads in place; instead home or currentUrl is loaded afresh
        // through loadUrl, which adds the parameters again.
        if (!getUrl().startsWith("http://m.webapp.example/Error/Token") && getUrl().startsWith(realUrl))
            super.reload();
        else if (currentUrl.equals(baseUrl))
            reloadHome();
        else
            loadUrl(currentUrl);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }





    private String getResString(int strResId) {
        return getContext().getString(strResId);
    }

    /**
     * callbackSimple puts the chosen midTasks entry in err_msg, so the page learns which button
     * was pressed.
     */
    void dismissAndCallback(String onSuccess, String[] midTasks, StatusDialog dialog) {
        dialog.cancel();
        callbackSimple(onSuccess, midTasks[1]);
    }

    private void showOfferDialog(String url) {
        new StatusDialog(getContext())
                .setTitle(getResString(R.string.common_dialog_title))
                .setProgressText(getResString(R.string.common_data_wait))
                .setDetail(getResString(R.string.common_open_offer_detail))
                .setShowCallback(m -> dismissAndOpenOffer(url, m))
                .setLoading(true)
                .show();
    }

    /**
     * Closes the wait dialog before opening the wall.
     */
    private void dismissAndOpenOffer(String midTask, StatusDialog dialog) {
        dialog.cancel();
        openOfferWall(midTask);
    }

    private void reportLoadError(String onSuccess, Throwable n) {
        callbackJs(onSuccess, false, "", n.getMessage());
    }

    final void callbackSuccess(String onSuccess, String m) {
        callbackJs(onSuccess, true, m, "");
    }

    private void reportPageError(String onSuccess, Throwable n) {
        callbackJs(onSuccess, false, "", n.getMessage());
    }

    final void callbackWithResult(String onSuccess, String m) {
        callbackJs(onSuccess, true, m, "");
    }

    private void callbackJs(String onSuccess, boolean err_msg, String data, String message) {
        // data goes in unquoted as resdata, so callers pass a JSON value; message is quoted by
        // JSONObject.quote.
        String json = "{\"err_msg\":\"" + (err_msg ? "ok" : "cancel") + "\",\"resdata\":" + data + ",\"errMsg\":" + org.json.JSONObject.quote(message) + "}";
        evaluateJs("javascript:zEarn.callback(" + onSuccess + ", '" + escapeJs(json) + "')");
    }

    private static String escapeJs(String s) {
        // Backslashes are doubled first so the escapes added afterwards are not doubled too; e.g.
        // it's becomes it\'s.
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void evaluateJs(String url) {
        // Results may come from bridge or network threads, so the script URL is loaded on the main
        // thread; javascript: URLs are not app-domain, so loadUrl passes them straight through.
        Observable.just(url).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(m -> loadUrlBody(url, m), n->swallowTimeout(n));
    }

    final void loadUrlBody(String url, String m) {
        loadUrl(url);
    }

    final void openOfferWallDialog(String midTask, String m) {
       showOfferDialog(midTask);
    }

    void navigate(String midTask, int type, String onSuccess) {

        String tempUrl;
        if (midTask.startsWith("/")) {
            tempUrl = "http://m.webapp.example" + midTask;
        } else if (!midTask.startsWith("http")) {
            int cut = getUrl().lastIndexOf("/1");
            tempUrl =  (cut >= 0 ? getUrl().substring(0, cut) : getUrl().substring(0, getUrl().lastIndexOf("/"))) + midTask;
        } else
            tempUrl = midTask;
        // Type 1 makes the target the new home and current page, type 2 opens it in a new web page
        // (flag false only for the index page), any other value hands it to an external viewer.
        if (type == 1) {
            currentUrl = tempUrl;
            baseUrl=tempUrl;
            loadUrl(tempUrl);
        } else if (type == 2) {
            if (listener != null)
                listener.openPage(WebFragment.newInstance(tempUrl, "", !tempUrl.contains("/html/new/index.html")));
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(tempUrl));
            getContext().startActivity(intent);
        }
    }

    void dismissAndCallbackFirst(String onSuccess, String[] midTasks, StatusDialog dialog) {
        dialog.cancel();
        callbackSimple(onSuccess, midTasks[0]);
    }

    private boolean isAppUrl(String url) {
        // A prefix check; it decides which URLs get query parameters added and how reload compares
        // addresses.
        return url != null && url.startsWith("http://m.webapp.example");
    }

    private void openOfferWall(String midTask) {
        // Each key opens one offer provider; weijia opens an in-app list and unknown keys do
        // nothing, and both return before the notice poller is started.
        switch (midTask) {
            case "guomeng":
                OpenIntegralWall.getInstance().show(AppApplication.getInstance().getLoginUserId());
                break;
            case "wanpu":
                Observable.just((Object) null).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> showOffersDefault(o), l -> swallowError(l));
                break;
            case "dianle":
                DevInit.showOffers(getContext());
                break;
            case "dianru":
                DRSdk.showOfferWall(getContext().getApplicationContext(), 1);
                break;
            case "beiduo":
                BeiduoPlatform.showOfferWall(getContext());
                break;
            case "youmi":
                OffersManager.getInstance(getContext().getApplicationContext()).showOffersWall();
                break;
            case "diancai":
                DianCai.showOfferWall();
                break;
            case "weijia":
                if (listener != null)
                    listener.openPage(ListFragment.newInstance());
                return;
            case "quduo":
                // Casts the context to Activity, so for this key the view must live in an
                // activity.
                DataInit.showList((Activity) getContext(), "YOUR_QUDUO_APP_ID", AppApplication.getInstance().getLoginUserId());
                break;
            case "juyou":
                YoManage.getInstance(getContext());
                YoManage.showOffer(getContext(), AppApplication.getInstance().getLoginUserId());//userId
                break;
            default:
                return;
        }
        // Posted to the view's queue so the poller starts after the wall has been asked to open.
        post(() -> syncSession());
    }

    static void syncSession() {
        NoticePoller.getInstance().start();
    }

    private void showOffersDefault(Object o) {
        AppConnect.getInstance(getContext()).showOffers(getContext(), AppApplication.getInstance().getLoginUserId());
    }


    /**
     * 初始化设置
     */
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);//设置支持 JavaScript 脚本
        settings.setBuiltInZoomControls(false);//设置不支持缩放

        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 设置适应屏幕
        settings.setUseWideViewPort(false);

        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setSavePassword(false);// 不保存密码
        settings.setSaveFormData(false);// 不保存表单数据

        settings.setDomStorageEnabled(true);// 是否使用 DOM storage

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends the app version and the network type read at construction; a later network
        // change is not reflected.
        userAgent = settings.getUserAgentString() + "; zEarnMessenger/" + SystemUtils.getVersionCode(getContext()) + "; NetType/" + DeviceUtil.getNetType(getContext());
        settings.setUserAgentString(userAgent);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // remove the built-in search box bridge
        removeJavascriptInterface("searchBoxJavaBredge_");
        jsBridge = new WebBridge(getContext(), this);
        // Exposed under the same name the callbacks address in script.
        addJavascriptInterface(jsBridge, "zEarn");

        webClient = new WebViewClientImpl(this);
        setWebViewClient(webClient);

        WebChromeClientImpl webChromeClient = new WebChromeClientImpl(this);
        setWebChromeClient(webChromeClient);
    }


    static String appendQuery(String url, String newQuery) {
        // Existing pairs are parsed and rebuilt together with newQuery. E.g. ?a=1&b keeps a=1 and
        // drops b because it has no value, then everything after ? is replaced. A URL with no ?
        // (or ? at position 0) gets ? and the signed parameters appended.
        if (url.indexOf("?") > 0) {
            String query = url.substring(url.indexOf("?") + 1);
            String[] params = query.split("&");
            ArrayList<String> nameList = new ArrayList<String>();
            ArrayList<String> valueList = new ArrayList<String>();

            for (int i = 0; i < params.length; i++) {
                String[] keyValue = params[i].split("=");
                if (keyValue.length == 2 && !TextUtils.isEmpty(keyValue[0]) && !TextUtils.isEmpty(keyValue[0])) {
                    nameList.add(keyValue[0]);
                    valueList.add(keyValue[1]);
                }
            }
            query = RequestParams.buildSignedQuery(nameList, valueList, newQuery);
            url = url.substring(0, url.indexOf("?") + 1) + query;
        } else {
            url += "?" + RequestParams.signedParams(newQuery);
        }
        return url;
    }

    /**
     * Empty error handlers: a failed dispatch, wall opening or navigation is ignored.
     */
    private static void swallowError(Throwable l) {

    }

    static void swallowCancel(Throwable l) {
    }

    static void swallowFailure(Throwable l) {
    }

    static void swallowTimeout(Throwable l) {
    }

}
