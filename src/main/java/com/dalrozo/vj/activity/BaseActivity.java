/*
 * Shared base for activities: onCreate applies a style, calls SpfUtils.init with this activity,
 * sets the subclass layout, then runs initView before initData. One loading dialog is built lazily
 * on the first showLoading call, reused afterwards, and dismissed in onDestroy. onClick does
 * nothing here, so subclasses override it.
 */
package com.dalrozo.vj.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import com.dalrozo.vj.helper.ActivityHelper;
import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.SpfUtils;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so every subclass instance shares this one helper.
	 */
	public static ActivityHelper helper = new ActivityHelper();
	private Dialog loadingDialog;
	public Activity activity;
	public boolean isInitialized = false;

	public abstract int getLayoutId();

	public abstract void initView();

	public abstract void initData();

	public void showLoading() {
		// Returns early when already showing, so repeated calls never stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			if (loadingDialog == null) {
				loadingDialog = new Dialog(this,
						ResourceIds.getStyleId(this, "vj_loading_dialog"));
				loadingDialog.setContentView(LayoutInflater.from(this).inflate(
						ResourceIds.getLayoutId(this, "vj_dialog_layout"), null));
				// The back key can cancel the dialog, but outside touches cannot.
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			loadingDialog.show();
		}
	}

	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView so the inflated layout picks up this style.
		setTheme(ResourceIds.getStyleId(this, "vj_falemeTheme"));
		SpfUtils.init(this);
		setContentView(getLayoutId());
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Dismissed first so the dialog is not left attached to a destroyed activity.
		hideLoading();
		super.onDestroy();
	}
}
