/*
 * Shows a task's web page in a WebView beneath a header whose share button and reward texts depend
 * on the task's share type and share status. initData reads the "qdidata" and "rid" extras and
 * calls setupViews, which needs initView to have bound the views first. setupViews sets the
 * labels, configures and loads the WebView, and wires the header share button and the back button
 * to separate listener classes. Certain result codes from launched screens close this page. A
 * configuration change re-inflates the layout and loads the page again.
 */
package com.dalrozo.vj.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dalrozo.vj.f.ShareListener;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.ShareDialog;

public class TaskInfoActivity extends BaseActivity implements ShareListener{

    ShareDialog shareHelper;
    ShareContent qdiData;
    WebView webView;
    private TextView shareRevenue;
    private TextView browserReward;
    private RelativeLayout backLayout;
    private TextView titleText;
    private TextView increment;
    private LinearLayout incrementLayout;
    private LinearLayout headShareLayout;
    private TextView shareText;
    private String rid;

    private TextView shareUnit;//仅用来显示reward text
    private TextView unitText;//仅用来显示reward text

    private Intent intent;

    @Override
    public int getLayoutId() {
        return ResourceIds.getLayoutId(this, "vj_activity_taskinfo");
    }

    @Override
    public void initView() {

        webView = (WebView) findViewById(ResourceIds.getViewId(this, "webview"));
        shareRevenue = (TextView) findViewById(ResourceIds.getViewId(this, "share_reveune"));
        browserReward = (TextView) findViewById(ResourceIds.getViewId(this, "browser_reward"));
        shareText = (TextView) findViewById(ResourceIds.getViewId(this, "share"));
        backLayout = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "back"));
        titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));

        shareUnit = (TextView) findViewById(ResourceIds.getViewId(this, "shareunit"));
        unitText = (TextView) findViewById(ResourceIds.getViewId(this, "unit"));

        increment = (TextView) findViewById(ResourceIds.getViewId(this, "increment"));
        incrementLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "increment_l"));
        headShareLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "head_share"));

    }

    @Override
    public void initData() {
        isInitialized = true;
        intent = getIntent();
        qdiData = (ShareContent) intent.getSerializableExtra("qdidata");
        rid = intent.getStringExtra("rid");

        setupViews();
    }

    private void setupViews(){
        // When QdiActivity.incomeText is null, the unit labels keep whatever text the layout gives
        // them.
        if(QdiActivity.incomeText != null) {
            shareUnit.setText(QdiActivity.incomeText);
            unitText.setText(QdiActivity.incomeText + "/次");
        }

        titleText.setText("任务页面");

        // Without task data, the rewards and the WebView are skipped. The share helper and the
        // header button below are still set up, and the helper receives a null qdiData.
        if(qdiData != null) {
            String shareType = qdiData.getShareType();
            String shareStatus = qdiData.getShareStatus();
            // Share type "0" marks a friendly share with no rewards: both reward texts are cleared
            // and the increment row is hidden. Any other type goes on to the status check, where a
            // null shareStatus throws at equals.
            if(shareType.equals("0"))
            {
                shareRevenue.setText("");
                browserReward.setText("");
                shareText.setText("友情转发");
                incrementLayout.setVisibility(View.GONE);
            }
            else
            {
                // Status "0" shows the rewards with the "立即转发" label, and status "1" shows them
                // with "再分享". Any other status leaves the reward texts and the label as they were.
                if(shareStatus.equals("0"))
                {
                    shareRevenue.setText(qdiData.getShareReward());
                    browserReward.setText(qdiData.getBrowseReward());
                    shareText.setText("立即转发");

                    // The increment row is shown only for a non-null value other than "0", e.g.
                    // "2" displays "2". A null increment leaves the row's visibility unchanged.
                    if(qdiData.getIncrement() != null){
                        if(qdiData.getIncrement().equals("0")) {
                            incrementLayout.setVisibility(View.GONE);
                        } else {
                            incrementLayout.setVisibility(View.VISIBLE);
                            increment.setText(qdiData.getIncrement());
                        }
                    }

                }
                else if(shareStatus.equals("1"))
                {
                    shareRevenue.setText(qdiData.getShareReward());
                    browserReward.setText(qdiData.getBrowseReward());
                    shareText.setText("再分享");
                    incrementLayout.setVisibility(View.GONE);
                }
            }

            // Wide viewport together with overview mode fits the page to the screen width. Zoom is
            // enabled with built-in controls, and SINGLE_COLUMN reflows text into one column.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webView.requestFocusFromTouch();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // The URL is trimmed so surrounding whitespace in the data does not reach loadUrl; a
            // null URL throws here.
            webView.loadUrl(qdiData.getUrl().trim());
            webView.setWebViewClient(new TaskInfoWebViewClient(this));
        }

        shareHelper = new ShareDialog();
        shareHelper.initViews(this, qdiData, rid, "vj_taskinfo_weibo");

        headShareLayout.setVisibility(View.VISIBLE);
        // The header share button is made visible whatever share type was handled above.
        headShareLayout.setOnClickListener(new TaskInfoShareListener(this));
        backLayout.setOnClickListener(new TaskInfoCloseListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 2000, 4000 and 5000 all do the same thing: report 1000 to the caller and
        // close. Other codes are ignored.
        if (resultCode == 2000){
            setResult(1000);
            finish();
        } else if(resultCode == 4000) {
            setResult(1000);
            finish();
        }else if(resultCode == 5000) {
            setResult(1000);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isInitialized = true;

        // initView replaces the WebView field with the newly inflated one, so setupViews loads the
        // URL again from the start instead of keeping the old view's page.
        setContentView(ResourceIds.getLayoutId(this, "vj_activity_taskinfo"));

        initView();
        setupViews();
    }
}
