/*
 * Shows a pull-to-refresh list of task items and share entries fetched from a "nearby" endpoint,
 * and offers sharing to several channels. On API 23 and up, initData first requires phone and
 * storage permissions; initApp then initializes helpers, reads the last known location, builds the
 * views and requests the first page. bindViews must run after the layout is inflated, and
 * setupViews must follow it. refreshList pushes the current taskItems and shareContents into the
 * adapter. Paging is tracked per mode in mode1Page, mode2Page and page. Location and income text
 * are static, so every instance shares them.
 */
package com.dalrozo.vj.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrozo.vj.a.TaskAdapter;
import com.dalrozo.vj.c.TaskCache;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.d.TaskConfig;
import com.dalrozo.vj.d.TaskItem;
import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.f.ShareListener;
import com.dalrozo.vj.f.TaskStatusHub;
import com.dalrozo.vj.h.OnGetMoreListener;
import com.dalrozo.vj.h.OnRefreshListener;
import com.dalrozo.vj.h.PullToRefreshListView;
import com.dalrozo.vj.utils.DeviceInfo;
import com.dalrozo.vj.utils.NetworkUtils;
import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.SpfUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QdiActivity extends BaseActivity implements ShareListener,
OnRefreshListener, OnGetMoreListener{
	protected String TAG = "QdiActivity";
	TextView titleView;
	private LinearLayout listLayout;
	ImageView selectImg;
	private RelativeLayout close;
	private View submit;
	private RelativeLayout back;
	private LinearLayout selectLayout;
	RelativeLayout blurBg;
	RelativeLayout sharetip;
	private RelativeLayout sharetipClose;
	private LinearLayout sharetipSelect;
	ImageView sharetipSelectImg;
	private TextView sharetipShare;
	private TextView sharetipCancel;

	private RelativeLayout coordinator;
	private ApiClient apiClient;
	public RelativeLayout friend,wall,bottom, sinaWeibo;
	private ImageView friendIv,wallIv,weiboIv;
	public TextView shareCancel;

	PullToRefreshListView listView;
	TaskAdapter adapter;

	/**
	 * shareContents and taskItems are what the adapter shows; filterTaskItems replaces taskItems
	 * with a filtered copy, which is never null afterwards.
	 */
	ArrayList<ShareContent> shareContents;
	ArrayList<TaskItem> taskItems;
	TaskConfig config;
	String pageTag;
	/**
	 * When false, onGetMore skips the request and just ends the footer with state 1.
	 */
	boolean canLoadMore = true;
	/**
	 * selectOk picks the select-image drawable and showBlurBg the guide overlay's visibility each
	 * time setupViews runs, so they survive re-inflation.
	 */
	boolean selectOk = false;
	boolean sharetipSelectOk = false;
	boolean showBlurBg = true;
	boolean showSharetip = false;//showSharetip默认为false，hasShownTip默认也为false
	boolean hasShownTip = false;
	public ShareContent currentShare;
	// Which channel the first-share tip shares to when confirmed: "wall" or "firend".
	boolean shareToWall = false;
	// The request id of the last page, sent with the Weibo share.
	String rid;
	/**
	 * Compared with modeOne to decide whether the adapter runs in select mode.
	 */
	public int listMode;
	/**
	 * These are the loadType values sent to fetchNearby: three starts from page one, two fetches
	 * the next page, one reuses mode1Page.
	 */
	public final int modeOne = 1;
	public final int modeTwo = 2;
	public final int modeThree = 3;

	int loadType = 3;
	/**
	 * Per-mode page counters; onRefresh and resetAndLoad set both back to 1.
	 */
	public int mode1Page = 1;
	public int mode2Page = 1;
	/**
	 * When true, setupViews shows every task item; when false, it may cut the list to two.
	 */
	public boolean reloading = false;
	private boolean hasPhonePermission = false;
	private boolean hasStoragePermission = false;

	/**
	 * Static, so values persist across recreated instances; the coordinates are empty strings when
	 * there is no permission or no known fix.
	 */
	public static String incomeText = "";
	public static String longitude = "";
	public static String latitude = "";
	/**
	 * The page number sent with the most recent loadData call.
	 */
	int page = 1;
	int requestCount = 0;
	Handler handler = new QdiHandler(this);


	/**
	 * Result codes 1000 and 5000 both reload from page one with the loading view; the request code
	 * is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==1000){
			resetAndLoad();
		}else if (resultCode==5000){
			resetAndLoad();
		}
	};

	/**
	 * Re-inflating the layout drops all old view references, so bindViews must run again before
	 * anything touches them. setupViews then rebuilds the adapter from the current fields. If the
	 * task hub is not ready, only back gets a listener.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setContentView(ResourceIds.getLayoutId(this, "vj_activity_qdi"));
		isInitialized = true;
		if (TaskStatusHub.ready){
			bindViews();
			setupViews();
		}else {
			bindViews();
			back.setOnClickListener(new QdiCloseListener(
					this));
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * setIntent makes later getIntent calls return the new intent; a reload happens only when the
	 * extra "taskinfo" holds that same string.
	 */
	@Override protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Intent intent1 = getIntent();
		if (intent1 != null){
			String taskInfo = intent1.getStringExtra("taskinfo");
			if (taskInfo != null && taskInfo.equals("taskinfo")){
				resetAndLoad();
			}
		}
	}

	/**
	 * Type "2" items with state "0" whose taskId is an installed package are kept only if the
	 * cache has that id or their flag is not "1"; other type "2" items are kept. Type "1" follows
	 * the same rule, but only for state "0", and drops every other state. Any other type is kept
	 * only when its taskId is not installed.
	 */
	final void filterTaskItems(){
		TaskCache taskCache = TaskCache.getInstance(this);
		ArrayList<String> installedPackages = (ArrayList<String>) DeviceInfo.getInstalledPackages2(this);
		ArrayList<TaskItem> _taskItems = new ArrayList<TaskItem>();
		if(taskItems != null){

			for (int i = 0; i < taskItems.size(); i++) {
				if (taskItems.get(i).getType().equals("2")) {
					if (taskItems.get(i).getState().equals("0")) {
						// remove both tests and consumes the name, so a later item with the same
						// taskId counts as not installed. Example: two type "3" items with taskId
						// "a.b", with "a.b" installed: the first is dropped, the second kept.
						if (installedPackages.remove(taskItems.get(i).getTaskId())) {//去除安装的应用
							Object _c = taskCache.get(taskItems.get(i).getTaskId());
							if (_c == null) {
								if (!(taskItems.get(i).getFlag().equals("1"))) {
									_taskItems.add(taskItems.get(i));
								}
							} else {
								_taskItems.add(taskItems.get(i));
							}

						} else {
							_taskItems.add(taskItems.get(i));
						}

					} else {

						_taskItems.add(taskItems.get(i));
					}
				} else if (taskItems.get(i).getType().equals("1")) {
					if (taskItems.get(i).getState().equals("0")) {
						if (installedPackages.remove(taskItems.get(i).getTaskId())) {
							Object _c = taskCache.get(taskItems.get(i).getTaskId());
							if (_c == null) {
								if (!(taskItems.get(i).getFlag().equals("1"))) {
									_taskItems.add(taskItems.get(i));
								}
							} else {
								_taskItems.add(taskItems.get(i));
							}

						} else {
							_taskItems.add(taskItems.get(i));
						}
					}
				} else {
					if (!installedPackages.remove(taskItems.get(i).getTaskId())) {
						_taskItems.add(taskItems.get(i));
					}
				}

			}
		}
		taskItems = _taskItems;
	}

	/**
	 * Code 0 is the phone grant; on success it chains into the storage request (code 1) or starts
	 * the app. A single denial shows the settings dialog. An empty result array, as on a cancelled
	 * request, does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 0) {
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				checkStoragePermission();
				if (!hasStoragePermission) {
					requestStoragePermission();
				} else {
					initApp();
				}
			} else if (grantResults.length == 1) {
				showPermissionDialog();
			}
		} else if (requestCode == 1) {
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initApp();
			} else if (grantResults.length == 1) {
				showPermissionDialog();
			}
		}
	}

	// Reports each item once, marking it as shown
	final void reportExposure() {
		// The flag is set before the request goes out, so each URL is requested at most once even
		// if that request fails. Later calls only hit items added since.
		if (taskItems != null) {
			for (int i = 0; i < taskItems.size(); i++) {
				TaskItem item = taskItems.get(i);
				if (item.isShown()) {
					continue;
				}
				item.setShown(true);
				loadUrl(item.getUrl());
			}
		}
		if (shareContents != null) {
			for (int i = 0; i < shareContents.size(); i++) {
				ShareContent share = shareContents.get(i);
				if (share.isShown()) {
					continue;
				}
				share.setShown(true);
				loadUrl(share.getUrl());
			}
		}
	}
	/**
	 * Opens this app's details page in system settings and closes the activity, so returning
	 * starts it fresh.
	 */
	final void openAppSettings() {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
		finish();
	}

	/**
	 * Not cancelable, so the user must either exit or go to settings.
	 */
	private void showPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("权限申请");
		builder.setMessage("请在设置-应用-当前应用-权限管理中开启电话、存储、位置信息权限，否则无法正常使用");
		builder.setNegativeButton("退出", new QdiExitListener(this));
		builder.setPositiveButton("去设置", new QdiSettingsListener(this));
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Needs apiClient, which exists only after initApp has run.
	 */
	private void loadUrl(String url){
		apiClient.getUrl(activity, url, new QdiEmptyCallback(this));
	}

	/**
	 * The link URL is shortened first; the callback receives the channel and share so it can
	 * finish the share with the result.
	 */
	final void shareWithChannel(ShareContent _share, String _channel){
		apiClient.shortenUrl(this, _share.getLinkUrl(), new QdiShareResultCallback(this, _channel, _share));
	}

	/**
	 * Picks the page for the mode and sends it as a string with the static coordinates. Example:
	 * onGetMore raises mode2Page from 1 to 2, so "2" is sent with loadType "2". An unknown mode
	 * keeps the previous page.
	 */
	public void loadData(int loadType){
		this.loadType = loadType;
		switch (loadType){
			case modeOne:
				page = mode1Page;
				break;
			case modeTwo:
				page = mode2Page;
				break;
			case modeThree:
				SpfUtils.setCurrentTask(false);
				page = 1;
				break;
			default:
				break;
		}
		apiClient.fetchNearby(this, 
				page + "", longitude + "", latitude + "", loadType + "", "", new QdiLoadCallback(this, loadType));
		// Counted once the request has been issued, not when it answers.
		requestCount++;
	}

	@Override
	public int getLayoutId() {
		return ResourceIds.getLayoutId(this, "vj_activity_qdi");
	}

	@Override
	public void initView() {
		bindViews();
	}

	/**
	 * Both permissions are needed before the app starts; below API 23 they are granted at install,
	 * so it goes straight to initApp.
	 */
	@Override
	public void initData() {
		if (Build.VERSION.SDK_INT >= 23){
			checkPhonePermission();
			checkStoragePermission();
			if (!hasPhonePermission || !hasStoragePermission) {
				showPermissionDialog();
			} else{
				initApp();
			}
		}else {
			initApp();
		}
	}

	private void checkPhonePermission(){
		if (DeviceInfo.hasPermission(this, Manifest.permission.READ_PHONE_STATE)){
			hasPhonePermission = true;
		}else {
			hasPhonePermission = false;
		}
	}

	private void checkStoragePermission(){
		if (DeviceInfo.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			hasStoragePermission = true;
		}else {
			hasStoragePermission = false;
		}
	}

	


	/**
	 * Order matters: helpers are initialized and coordinates read before the first request, and
	 * apiClient is created before loadData uses it. If the hub is not ready, back only gets a
	 * retry listener.
	 */
	private void initApp() {
		if (TaskStatusHub.ready){
			isInitialized = true;
			if (TaskStatusHub.listener != null){
				TaskStatusHub.listener.onStatus(3);
			}
			DeviceInfo.init(QdiActivity.this);
			SpfUtils.init(QdiActivity.this);
			helper.init(QdiActivity.this);
			loadLocation();
			showLoading();
			apiClient = new ApiClient();
			setupViews();
			loadData(modeThree);
		}else {
			back.setOnClickListener(new QdiRetryListener(
					this));
		}
	}

	/**
	 * Request code 1 routes the answer to the storage branch of onRequestPermissionsResult.
	 */
	private  void requestStoragePermission() {
		if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
		}
	}

	/**
	 * Ids are looked up by name at runtime, so a renamed layout id yields null here.
	 */
	private void bindViews(){
		coordinator = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "coordinator"));
		listView = (PullToRefreshListView) findViewById(ResourceIds.getViewId(this, "listview"));
		close = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "close"));
		selectLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "select"));
		sharetipClose = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "sharetip_close"));
		sharetipSelect = (LinearLayout) findViewById(ResourceIds.getViewId(this, "sharetip_select"));
		sharetipSelectImg = (ImageView) findViewById(ResourceIds.getViewId(this, "sharetip_selectimg"));
		sharetipShare = (TextView) findViewById(ResourceIds.getViewId(this, "sharetip_share"));
		sharetipCancel = (TextView) findViewById(ResourceIds.getViewId(this, "sharetip_cancel"));
		sharetip = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "sharetip"));
		selectImg = (ImageView) findViewById(ResourceIds.getViewId(this, "selectimg"));
		back = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "back"));
		titleView = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
		listLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "list"));
		blurBg = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "blurbg"));
		submit = findViewById(ResourceIds.getViewId(this, "submit"));
		friend = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "friend"));
		wall = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "wall"));
		bottom = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "bottom"));
		sinaWeibo = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "sinaweibo"));
		friendIv = (ImageView) findViewById(ResourceIds.getViewId(this, "friend_iv"));
		wallIv = (ImageView) findViewById(ResourceIds.getViewId(this, "wall_iv"));
		weiboIv = (ImageView) findViewById(ResourceIds.getViewId(this, "sinaweibo_iv"));
		shareCancel = (TextView) findViewById(ResourceIds.getViewId(this, "share_cancel"));
	}

	/**
	 * An income text of exactly "元" gets a fixed title; any other non-null text is appended to the
	 * prefix.
	 */
	@SuppressLint("NewApi") private void setupViews(){
		
		if (incomeText != null && incomeText.equals("元")){
			titleView.setText("免费获取收益");
		}else if (incomeText != null){
			titleView.setText("免费获取" + incomeText);
		}

		listLayout.setVisibility(View.VISIBLE);
		// Token "2" selects the vj_list background; every other token uses vj_list1.
		if(SpfUtils.getToken().equals("2")){
			listLayout.setBackgroundResource(ResourceIds.getDrawableId(this, "vj_list"));
			
		}else{
			listLayout.setBackgroundResource(ResourceIds.getDrawableId(this, "vj_list1"));
			
		}
		adapter = new TaskAdapter(this, shareContents);
		filterTaskItems();
		adapter.setShareContents(shareContents);

		if (reloading){
			adapter.setTaskItems(taskItems);
			if (listMode == modeOne){
				adapter.selectMode = true;
			}else {
				adapter.selectMode = false;
			}
		}else {
			// On a first show with both lists present, more than two tasks are cut to the first
			// two and select mode turns on; for example, five tasks show two. Two or fewer are all
			// shown.
			if (taskItems != null && shareContents != null){
				if (taskItems.size() > 2){
					ArrayList<TaskItem> temp = new ArrayList<TaskItem>();
					temp.add(taskItems.get(0));
					temp.add(taskItems.get(1));
					adapter.setTaskItems(temp);
					adapter.selectMode = true;
				}else {
					adapter.selectMode = false;
					adapter.setTaskItems(taskItems);
				}
			}
		}

		adapter.notifyDataSetChanged();
		// The header is hidden when tasks exist but no share entries do.
		if (taskItems != null && shareContents == null){
			listView.hideHeader();
		}
		// ColorDrawable(0) is fully transparent, which removes the visible row selector.
		listView.setSelector(new ColorDrawable(0));
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnGetMoreListener(this);

		listView.setOnItemClickListener(new QdiItemClickListener(
				this));
		listLayout.setOnClickListener(new QdiIncomeListener(
				this));

		back.setOnClickListener(new QdiBackListener(
				this));

		selectLayout.setOnClickListener(new QdiToggleXListener(
				this));

		sharetipSelect.setOnClickListener(new QdiToggleYListener(
				this));

		close.setOnClickListener(new QdiToggleXPanelListener(
				this));

		sharetipClose.setOnClickListener(new QdiHideYPanelListener(
				this));


		sharetipCancel.setOnClickListener(new QdiDismissYPanelListener(
				this));
		sharetipShare.setOnClickListener(new QdiShareTargetListener(
				this));
		bottom.setOnClickListener(new QdiRefreshListener(
				this));

		friend.setOnClickListener(new QdiFriendShareListener(
				this));
		wall.setOnClickListener(new QdiWallShareListener(
				this));
		sinaWeibo.setOnClickListener(new QdiWeiboShareListener(
				this));

		shareCancel.setOnClickListener(new QdiReloadListener(
				this));
		submit.setOnClickListener(new QdiDismissXPanelListener(
				this));

		// The tip is only shown or hidden while the first WeChat share is pending; otherwise its
		// visibility is left as inflated.
		if (SpfUtils.isFirstWxShare()){
			if (showSharetip){
				sharetip.setVisibility(View.VISIBLE);
			}else {
				sharetip.setVisibility(View.GONE);
			}
		}

		if (SpfUtils.isShowGuidePanel()){
			if (showBlurBg){
				blurBg.setVisibility(View.VISIBLE);
			}else {
				blurBg.setVisibility(View.GONE);
			}

			if (selectOk){
				selectImg.setImageDrawable(getResources().getDrawable(
						ResourceIds.getDrawableId(this, "vj_select_ok")));
			}else {
				selectImg.setImageDrawable(getResources().getDrawable(
						ResourceIds.getDrawableId(this, "vj_select_no")));
			}
		}else {
			blurBg.setVisibility(View.GONE);
			showBlurBg = false;
		}
	}

	/**
	 * Resets paging like resetAndLoad, but leaves canLoadMore unchanged and shows no loading view,
	 * because the list shows its own refresh header.
	 */
	@Override
	public void onRefresh() {
		reloading = false;
		page = 1;
		mode2Page = 1;
		mode1Page = 1;
		loadData(modeThree);
	}

	public void hideBottom(){
		bottom.setVisibility(View.GONE);
	}

	public void resetAndLoad(){
		canLoadMore = true;
		reloading = false;
		page = 1;
		mode2Page = 1;
		mode1Page = 1;
		showLoading();
		loadData(modeThree);
	}


	/**
	 * finishLoading(2) marks a network failure and leaves mode2Page unchanged; finishLoading(1)
	 * ends loading when no more pages are wanted.
	 */
	@Override
	public void onGetMore() {
		if (canLoadMore){
			if (NetworkUtils.isNetworkAvailable(this)){
				mode2Page ++;
				loadData(modeTwo);
			}else {
				Toast.makeText(this, "网络连接不稳定，请稍后再试", Toast.LENGTH_SHORT).show();
				listView.finishLoading(2);
			}
		}else {
			listView.finishLoading(1);
		}
	}

	/**
	 * Uses only the last known fix, GPS first and then network, and never requests a new one; with
	 * no fix or no permission, both coordinates become empty.
	 */
	void loadLocation() {
		int perm = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
		if (perm == PackageManager.PERMISSION_GRANTED) {
			LocationManager lms = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			List<String> pvd = lms.getProviders(true);
			Iterator<String> it = pvd.iterator();

			String provider = LocationManager.GPS_PROVIDER;
			Location location = lms.getLastKnownLocation(provider);
			if (location == null) {
				provider = LocationManager.NETWORK_PROVIDER;
				location = lms.getLastKnownLocation(provider);
			}

			if (location != null) {
				latitude = String.valueOf(location.getLatitude());
				longitude = String.valueOf(location.getLongitude());
			} else {
				latitude = "";
				longitude = "";
			}
		} else {
			latitude = "";
			longitude = "";
		}
	}

	/**
	 * Needs the adapter from setupViews. Unlike setupViews, it always shows the full filtered
	 * list, reports new items' URLs, and ends the footer's loading state.
	 */
	public void refreshList(){
		filterTaskItems();
		
		if (incomeText != null && incomeText.equals("元")){
			titleView.setText("免费获取收益");
		}else if (incomeText != null){
			titleView.setText("免费获取" + incomeText);
		}

		adapter.setShareContents(shareContents);
		reportExposure();
		if (listMode == modeOne){
			adapter.selectMode = true;
		}else {
			adapter.selectMode = false;
		}
		adapter.setTaskItems(taskItems);
		adapter.notifyDataSetChanged();
		if (taskItems != null && shareContents == null){
			listView.hideHeader();
		}
		listView.finishLoading(1);
	}
}
