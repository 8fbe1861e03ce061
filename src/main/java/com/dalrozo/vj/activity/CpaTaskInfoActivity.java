/*
 * Shows one download task passed in as a serialized TaskItem and moves it through the states
 * indexed by BUTTON_TEXTS. Clicking in state 0 records the task id in TaskCache, starts the
 * download through DownloadHelper and moves to state 1. onResume moves to state 2 once a launch
 * intent exists for the task id used as a package name. Clicking in state 2 or 3 launches that app
 * and sends the report request, with CpaTaskInfoCallback receiving the outcome. onReportSuccess
 * sets state 4 and result code 1000.
 */
package com.dalrozo.vj.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.api.ImageLoader;
import com.dalrozo.vj.c.TaskCache;
import com.dalrozo.vj.d.TaskItem;
import com.dalrozo.vj.utils.DownloadHelper;
import com.dalrozo.vj.utils.ResourceIds;

/**
 * A download task (extra "taskitem"): its button downloads the app, then opens it and reports the opening.
 * taskState: 0 not started, 1 downloading, 2 installed, 3 report failed, 4 reported.
 */
public class CpaTaskInfoActivity extends BaseActivity {
	/**
	 * refreshButton uses taskState as the index into this array, so taskState must stay between 0
	 * and 4.
	 */
	private static final String[] BUTTON_TEXTS = {"下载", "下载中", "打开", "重新打开", "已完成"};

	TextView openButton;
	/**
	 * Set before each report request. While it is true, further clicks in state 2 or 3 do nothing.
	 */
	boolean isReporting = false;
	int taskState = 0;
	private TextView titleText;
	private ImageView iconView;
	private TextView taskTitle;
	private TextView rewardText;
	private TextView introText;
	private TaskItem item;
	private ApiClient apiClient;

	@Override
	public int getLayoutId() {
		return ResourceIds.getLayoutId(this, "vj_activity_cpataskinfo");
	}

	@Override
	public void initView() {
		titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
		iconView = (ImageView) findViewById(ResourceIds.getViewId(this, "cpa_icon"));
		taskTitle = (TextView) findViewById(ResourceIds.getViewId(this, "cpa_title"));
		rewardText = (TextView) findViewById(ResourceIds.getViewId(this, "cpa_reward"));
		introText = (TextView) findViewById(ResourceIds.getViewId(this, "cpa_intro"));
		openButton = (TextView) findViewById(ResourceIds.getViewId(this, "cpa_open"));
		findViewById(ResourceIds.getViewId(this, "back")).setOnClickListener(this);
	}

	@Override
	public void initData() {
		// The "taskitem" extra is required, since the lines below dereference item at once.
		item = (TaskItem) getIntent().getSerializableExtra("taskitem");
		apiClient = new ApiClient();
		titleText.setText("任务详情");
		ImageLoader.display(iconView, item.getIcon(), this);
		taskTitle.setText(item.getTitle());
		rewardText.setText("奖励 " + item.getReward() + QdiActivity.incomeText);
		introText.setText(item.getIntro());
		openButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only states 0 and 1 are promoted, so states 3 and 4 survive a resume. The app counts as
		// installed as soon as the package manager can launch the task id, whether or not this
		// screen's download did it.
		if (taskState < 2 && getPackageManager().getLaunchIntentForPackage(item.getTaskId()) != null) {
			taskState = 2;
		}
		refreshButton();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.getViewId(this, "back")) {
			finish();
		} else if (taskState == 0) {
			TaskCache.getInstance(this).put(item.getTaskId());
			new DownloadHelper().downloadSoft2(item.getDownloadUrl(), item.getTaskId(), item.getTitle(),
					item.getCallbackUrl(), this, new Handler(), item.getAd());
			taskState = 1;
			refreshButton();
		} else if ((taskState == 2 || taskState == 3) && !isReporting) {
			Intent launch = getPackageManager().getLaunchIntentForPackage(item.getTaskId());
			// A missing launch intent skips the launch, but the report below is still sent.
			if (launch != null) {
				startActivity(launch);
			}
			isReporting = true;
			apiClient.fetchUrl(this, item.getReportUrl(), new CpaTaskInfoCallback(this));
		}
	}

	void onReportSuccess() {
		taskState = 4;
		// Returned to the task list, which started this screen with request code 1000.
		setResult(1000);
	}

	void refreshButton() {
		openButton.setText(BUTTON_TEXTS[taskState]);
	}
}
