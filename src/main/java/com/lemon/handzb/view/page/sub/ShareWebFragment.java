/*
 * Shows one task's share page in a WebView and lets the user share the task. The TaskItem arrives
 * serialized in the arguments and is read in onCreate. onFirstShow then requests the task's
 * getImapurl address and logs the reply, loads the share page, and lets through at most one
 * share-button click per second. openShare either shows a status dialog first (task status 0) or
 * opens the share dialog directly. Picking a share target reports the share to the ad SDK; a
 * successful report sets adShown, so that closing this page makes the task list reload.
 */
package com.lemon.handzb.view.page.sub;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentAddVShareDetailsBinding;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.view.dialog.ShareDialogListener;
import com.lemon.handzb.model.Dismiss;
import com.lemon.handzb.model2.TaskItem;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.sharesdk.model.ShareModel;
import com.lemon.handzb.util2.Logger;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.ShareDialog;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.RefreshFragment;

import java.util.concurrent.TimeUnit;

public class ShareWebFragment extends RefreshFragment
        implements ShareDialogListener {
    /**
     * Set by AdCallback on a successful ad response; when true, onDestroyView() publishes Dismiss, which makes
     * ListFragment reload from page 1.
     */
    boolean adShown;
    private FragmentAddVShareDetailsBinding binding2;
    /**
     * The task on display: set from the arguments in onCreate and read by every share and
     * web-loading step.
     */
    private TaskItem task;

    private void openShare() {
        // Status 0 shows a loading StatusDialog whose show callback (DialogCallback) cancels it
        // and opens the ShareDialog. Any other status opens the ShareDialog directly, without
        // setShowAll. Every "@" in the progress text is replaced with getEbaleTimes(); for
        // example, a count of 3 turns "@" into "3". buildShareMessage may then append a third
        // item.
        if (task.getTask_status() == 0) {
            (new StatusDialog(getContext()))
                    .setTitle(getString(2131099886))
                    .setProgressText(getString(2131099838).replace("@", "" + task.getDtoption().getEbaleTimes()) + buildShareMessage())
                    .setDetail(getString(2131099675))
                    .setShowCallback(DialogCallback.create(this))
                    .setLoading(true).show();
        } else {
            (new ShareDialog(getContext()))
                    .setShareModel(new ShareModel(2, task.getTitle(), task.getContent(), task.getShareLink(), task.getIcon(), true))
                    .setCallback(this)
                    .show();
        }
    }

    public static FragmentInfo newInstance(TaskItem taskitem) {
        Bundle bundle = new Bundle();
        // The "object" key must match the one read back in onCreate(Bundle).
        bundle.putSerializable("object", taskitem);
        bundle.putBoolean("swipeback", true);
        // As in ListFragment, the tag joins the class's simple name with the millisecond clock.
        return new FragmentInfo(ShareWebFragment.class, bundle, (new StringBuilder()).append(ShareWebFragment.class.getSimpleName()).append(System.currentTimeMillis()).toString(), false);
    }

    /**
     * Cancels the status dialog before showing the share dialog; setShowAll is true only when the
     * task lists exactly two share target types.
     */
    void showShareAfterDialog(StatusDialog dialog) {
        dialog.cancel();
        (new ShareDialog(getContext())).setShareModel(new ShareModel(2, task.getTitle(), task.getContent(), task.getShareLink(), task.getIcon(), true)).setCallback(this).setShowAll(task.getSharetargettype().length == 2).show();
    }

    private String buildShareMessage() {
        // Returns an empty suffix when isDispathTimeAd is 0. Otherwise it returns a blank line,
        // then "3. ", then the dispatch-time info.
        if (task.getDtoption().getIsDispathTimeAd() == 0) {
            return "";
        } else {
            return (new StringBuilder()).append("\n\n3. ").append(task.getDtoption().getDispathTimeInfo()).toString();
        }
    }

    private void setupWebView() {
        // Reads binding2, so it needs createChildView to have run first. JavaScript and DOM
        // storage are on, while file access and saved passwords and form data are off.
        WebSettings websettings = binding2.webView.getSettings();
        websettings.setAllowFileAccess(false);
        websettings.setJavaScriptEnabled(true);
        websettings.setBuiltInZoomControls(false);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        websettings.setUseWideViewPort(false);
        websettings.setLoadWithOverviewMode(true);
        websettings.setSavePassword(false);
        websettings.setSaveFormData(false);
        websettings.setDomStorageEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        binding2.webView.setWebViewClient(new PageClient(this));
    }

    void onBackClick(Void void1) {
        openShare();
    }

    /**
     * Empty, so failures of the getImapurl request are dropped without logging.
     */
    static void ignoreError(Throwable throwable) {
    }

    static void logMessage(String s) {
        Logger.log((new StringBuilder()).append("addv_result:").append(s).toString());
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        ApiClient.get(task.getImapurl()).subscribe(LogStringConsumer.get(), IgnoreErrorConsumer.get());
        binding2.webView.loadUrl(task.getShare_link_url());
        // throttleFirst passes the first click in each one-second window and drops the rest, so
        // rapid taps start openShare only once.
        RxView.clicks(binding2.shareButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(ShareActionConsumer.create(this));
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setupWebView();
    }

    @Override
    protected void onRefresh() {
        // Reloads the current page; PageClient stops the indicator when that load finishes or
        // fails.
        binding2.webView.reload();
    }

    @Override
    public void onShareError(Throwable throwable) {
    }

    @Override
    public void onShareTargetSelected(int i) {
        // Map the chosen share target to the platform code the ad SDK expects
        int platform = 0;
        switch (i) {
            case 0:
                platform = 4;
                break;
            case 1:
                platform = 3;
                break;
            case 2:
                platform = 1;
                break;
            case 3:
                platform = 2;
                break;
            case 4:
                platform = 5;
                break;
            default:
                break;
        }
        // An index outside 0–4 leaves platform at 0, sent as "0"; for example, index 2 sends "1".
        // AdCallback sets adShown only when the report succeeds.
        com.dalrozo.vj.f.ShareTaskEntry.reportShare(getContext(), task.getAd(), "" + platform, new AdCallback(this));
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected View createChildView(LayoutInflater layoutinflater) {
        // Inflated without a parent. The webView and shareButton in this binding are used by
        // setupWebView, onFirstShow and onRefresh, so those rely on this having run.
        binding2 = (FragmentAddVShareDetailsBinding) DataBindingUtil.inflate(layoutinflater, 2130968623, null, false);
        return binding2.getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSkipScrollWrap(true);
        setTitle(getString(2131099973));
        // Without arguments task stays null, and the later calls that read it would throw
        // NullPointerException.
        if (getArguments() != null) {
            task = (TaskItem) getArguments().getSerializable("object");
        }
    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding2.webView.destroy();
        // Dismiss is published only after a successful share report; with no report, or a failed
        // one, the task list is not reloaded.
        if (adShown) {
            EventBus.getInstance().publish(new Dismiss());
        }
    }
}
