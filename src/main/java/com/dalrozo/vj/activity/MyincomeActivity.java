/*
 * Shows the withdrawable balance and the withdraw history, and opens the withdraw screens.
 * loadData sends two independent requests: one stores the balance in curcash and shows it, the
 * other rebuilds the history list as plain strings. Each of the three withdraw buttons starts its
 * own screen with curcash as the "curcash" extra and request code 3000. When one of them returns
 * result code 3000, loadData runs again to refresh both.
 */
package com.dalrozo.vj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.utils.ResourceIds;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The balance that can be withdrawn, the withdraw records, and the three withdraw screens, which get the balance as
 * "curcash" and return 3000 after a withdraw.
 */
public class MyincomeActivity extends BaseActivity {
	/**
	 * Indexed by the log's "type" field from 1 to 3. Index 0 is blank, and the loop below uses an
	 * empty label for any type outside 1 to 3.
	 */
	private static final String[] WITHDRAW_TYPES = {"", "QQ币", "支付宝", "手机话费"};

	private TextView titleText;
	private TextView cashText;
	private ListView logList;
	private ApiClient apiClient;
	/**
	 * Stays "0" until the balance request succeeds, so a withdraw screen opened earlier receives
	 * "0".
	 */
	String curcash = "0";

	@Override
	public int getLayoutId() {
		return ResourceIds.getLayoutId(this, "vj_activity_myincome");
	}

	@Override
	public void initView() {
		titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
		cashText = (TextView) findViewById(ResourceIds.getViewId(this, "income_cash"));
		logList = (ListView) findViewById(ResourceIds.getViewId(this, "income_log"));
		findViewById(ResourceIds.getViewId(this, "back")).setOnClickListener(this);
		findViewById(ResourceIds.getViewId(this, "income_alipay")).setOnClickListener(this);
		findViewById(ResourceIds.getViewId(this, "income_phone")).setOnClickListener(this);
		findViewById(ResourceIds.getViewId(this, "income_qq")).setOnClickListener(this);
	}

	@Override
	public void initData() {
		apiClient = new ApiClient();
		titleText.setText("我的收益");
		loadData();
	}

	private void loadData() {
		// The loading indicator covers only the balance request. The history request below neither
		// shows nor hides it.
		showLoading();
		apiClient.fetchAbleMoney(this, new ApiCallback<JSONObject>() {
			@Override
			public void onError(ApiError error, String content) {
				hideLoading();
			}

			@Override
			public void onFail(String code, String msg) {
				hideLoading();
			}

			@Override
			public void onSuccess(JSONObject response, boolean ok) {
				hideLoading();
				// Reads "money" from the "data" object; optString gives "" when the field is
				// missing, and the label then shows only the income suffix.
				curcash = response.optJSONObject("data").optString("money");
				cashText.setText(curcash + QdiActivity.incomeText);
			}
		});
		apiClient.fetchUserWitLog(this, "1", new ApiCallback<JSONObject>() {
			@Override
			public void onError(ApiError error, String content) {
			}

			@Override
			public void onFail(String code, String msg) {
			}

			@Override
			public void onSuccess(JSONObject response, boolean ok) {
				// Example: type 2, money "10", account "a", status 0 gives "支付宝  10  a  处理中". Any
				// status other than 0 shows "已完成".
				ArrayList<String> rows = new ArrayList<String>();
				JSONArray logs = response.optJSONArray("data");
				// A missing "data" array ends the loop at once, so the list is set to an empty
				// adapter. Each successful load replaces the adapter instead of adding to it.
				for (int i = 0; logs != null && i < logs.length(); i++) {
					JSONObject log = logs.optJSONObject(i);
					int type = log.optInt("type");
					rows.add((type > 0 && type < 4 ? WITHDRAW_TYPES[type] : "") + "  " + log.optString("money")
							+ "  " + log.optString("account") + "  " + (log.optInt("status") == 0 ? "处理中" : "已完成"));
				}
				logList.setAdapter(new ArrayAdapter<String>(MyincomeActivity.this,
						android.R.layout.simple_list_item_1, rows));
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Stays null for the back button, so only the three withdraw buttons start a screen.
		Class<?> screen = null;
		if (id == ResourceIds.getViewId(this, "back")) {
			finish();
		} else if (id == ResourceIds.getViewId(this, "income_alipay")) {
			screen = TiXianAActivity.class;
		} else if (id == ResourceIds.getViewId(this, "income_phone")) {
			screen = TiXianPActivity.class;
		} else if (id == ResourceIds.getViewId(this, "income_qq")) {
			screen = TiXianQActivity.class;
		}
		if (screen != null) {
			Intent intent = new Intent(this, screen);
			intent.putExtra("curcash", curcash);
			startActivityForResult(intent, 3000);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so any child screen returning 3000 triggers a reload,
		// whatever request code it was started with.
		if (resultCode == 3000) {
			loadData();
		}
	}
}
