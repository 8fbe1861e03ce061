/*
 * Runs a chain of steps from the send button. If SpfUtils reports the Weibo token expired, a
 * sign-in page in the embedded WebView yields a code, and that code is exchanged for a token. The
 * status text and task image are then posted, and after that the share is reported. Each step is a
 * ShareStep whose next runs only for a reply without an "error" key, so any failure stops the
 * chain with one toast and hides the loading indicator.
 */
package com.dalrozo.vj.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.config.WeiboConfig;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.SpfUtils;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Shares a task (extra "data", with its short URL) to Weibo through Weibo's HTTP API: sign-in in a web page when
 * the stored token has expired, then the upload, then the share report (channel 5) with extra "rid". Returns 5000
 * once reported.
 */
public class WeiBoShareActivity extends BaseActivity {
	private TextView titleText;
	private EditText statusInput;
	private WebView authView;
	private ShareContent content;
	/**
	 * Taken from the launching intent and passed unchanged into the share report.
	 */
	private String rid;
	private ApiClient apiClient;

	@Override
	public int getLayoutId() {
		return ResourceIds.getLayoutId(this, "vj_activity_weiboshare");
	}

	@Override
	public void initView() {
		titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
		statusInput = (EditText) findViewById(ResourceIds.getViewId(this, "weibo_status"));
		authView = (WebView) findViewById(ResourceIds.getViewId(this, "weibo_auth"));
		findViewById(ResourceIds.getViewId(this, "back")).setOnClickListener(this);
		findViewById(ResourceIds.getViewId(this, "weibo_send")).setOnClickListener(this);
	}

	@Override
	public void initData() {
		content = (ShareContent) getIntent().getSerializableExtra("data");
		rid = getIntent().getStringExtra("rid");
		apiClient = new ApiClient();
		titleText.setText("分享到微博");
		// The editable status starts as the task title and short URL on separate lines, and the
		// text left in the box is what gets posted.
		statusInput.setText(content.getTitle() + "\n" + content.getShortUrl());
	}

	@Override
	public void onClick(View v) {
		// Any click other than back is treated as send.
		if (v.getId() == ResourceIds.getViewId(this, "back")) {
			finish();
		} else if (SpfUtils.isWbExpired()) {
			authorize();
		} else {
			upload();
		}
	}

	private void authorize() {
		authView.setVisibility(View.VISIBLE);
		authView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Other pages load normally inside the WebView, so the sign-in can pass through
				// several pages; only the redirect address is intercepted.
				if (!url.startsWith(WeiboConfig.redirectUri)) {
					return false;
				}
				authView.setVisibility(View.GONE);
				// The "code" query parameter of the redirect is the authorization code; it is null
				// when the redirect carries none.
				requestToken(Uri.parse(url).getQueryParameter("code"));
				return true;
			}
		});
		authView.loadUrl(ApiClient.host("vj.weibo.server", "https://api.weibo.com") + "/oauth2/authorize?client_id="
				+ WeiboConfig.clientId + "&redirect_uri=" + URLEncoder.encode(WeiboConfig.redirectUri));
	}

	private void requestToken(String code) {
		showLoading();
		apiClient.requestWeiboToken(this, code, new ShareStep() {
			@Override
			void next(JSONObject response) {
				SpfUtils.setWbAccessToken(response.optString("access_token"));
				// expires_in is stored multiplied by 1000, so 3600 becomes 3600000. The new token
				// leads straight into upload without a second click.
				SpfUtils.setWbExpires(response.optLong("expires_in") * 1000);
				upload();
			}
		});
	}

	private void upload() {
		showLoading();
		apiClient.uploadWeiboStatus(this, statusInput.getText().toString(), content.getImageUrl(), new ShareStep() {
			@Override
			void next(JSONObject response) {
				// The report is nested in the upload's success, so it is sent only after Weibo
				// accepted the post; hideLoading runs once, at the end of the chain.
				apiClient.shareAd(WeiBoShareActivity.this, content.getAd(), rid, "5", new ShareStep() {
					@Override
					void next(JSONObject response) {
						hideLoading();
						Toast.makeText(WeiBoShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
						setResult(5000);
						finish();
					}
				});
			}
		});
	}

	/** One step of the share; a failed step (or a Weibo error reply) ends it with a toast. */
	private abstract class ShareStep extends ApiCallback<JSONObject> {
		abstract void next(JSONObject response);

		@Override
		public void onSuccess(JSONObject response, boolean ok) {
			// A reply body carrying "error" is sent to onFail with its error_code and error text
			// instead of continuing.
			if (response.has("error")) {
				onFail(response.optString("error_code"), response.optString("error"));
			} else {
				next(response);
			}
		}

		@Override
		public void onError(ApiError error, String message) {
			// Passed on as onFail with an empty code, so both failure paths show the same toast.
			onFail("", message);
		}

		@Override
		public void onFail(String code, String message) {
			hideLoading();
			Toast.makeText(WeiBoShareActivity.this, "分享失败，请重新分享", Toast.LENGTH_SHORT).show();
		}
	}
}
