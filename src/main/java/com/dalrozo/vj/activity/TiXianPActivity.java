/*
 * Withdrawal screen for type "3": it loads the available amounts, lets the user pick one, and
 * submits it with the phone number typed into phoneInput. The separate listener and callback
 * classes work through the package-visible fields and final methods, and setupList and selectItem
 * need the amounts loaded first. A configuration change keeps the typed number and the chosen
 * amount.
 */
package com.dalrozo.vj.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.dalrozo.vj.adapter.AccountAdapter;
import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.model.AccountItem;
import com.dalrozo.vj.widget.AccountListView;
import com.dalrozo.vj.utils.ResourceIds;

import java.util.ArrayList;

public class TiXianPActivity extends BaseActivity{
	private RelativeLayout backLayout;
	private TextView titleText, submitText;
	private AccountListView accountList;
	private AccountAdapter adapter;
	EditText phoneInput;
	
	private ApiClient withdrawApi;

	ArrayList<AccountItem> accountItems;
	String selectedValue;
	/**
	 * Null until the first configuration change; a TextView treats setText(null) as empty text, so
	 * the first setupViews leaves the input blank.
	 */
	private String savedPhone;

	String cashAmount;
	private int selectedIndex = 0;

	/**
	 * Needs accountItems loaded and index in range. It stores the item's amount as selectedValue
	 * for submitWithdraw and remembers the index so it can be restored later.
	 */
	final void selectItem(int index) {
		selectedValue = accountItems.get(index).getAmount();
		adapter.setSelectedPosition(index);
		selectedIndex = index;
	}

	final void showToast(Context context, String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	final void submitWithdraw(String phone){
		// The phone number goes in the first of the four text slots after the amount, and the
		// remaining slots stay blank.
		withdrawApi.submitWithdraw(this, "3", selectedValue, phone, "", "", "", new TiXianPSubmitCallback(this));
	}

	@Override
	public int getLayoutId() {
		return ResourceIds.getLayoutId(this, "vj_activity_tixianp");
	}

	@Override
	public void initView() {
        titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
        phoneInput = (EditText) findViewById(ResourceIds.getViewId(this, "phonenum"));
        submitText = (TextView) findViewById(ResourceIds.getViewId(this, "submit"));
        accountList = (AccountListView) findViewById(ResourceIds.getViewId(this, "recyclerview"));
        backLayout = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "back"));
	}
	
	@Override
	public void initData() {
		withdrawApi = new ApiClient();

		loadData();
		cashAmount = getIntent().getStringExtra("curcash");
		setupViews();
	}
	
	private void setupViews(){
		titleText.setText("手机话费");
		
		phoneInput.setText(savedPhone);

		submitText.setOnClickListener(new TiXianPConfirmListener(this));
        backLayout.setOnClickListener(new TiXianPCloseListener(this));
	}
	
	private void loadData(){
		showLoading();
		withdrawApi.fetchCartical(this, "3", new TiXianPListCallback(this));
	}

	final void setupList() {
		adapter = new AccountAdapter(this, accountItems);
		// The transparent selector leaves the adapter's selected position as the only visible
		// selection mark.
		accountList.setSelector(new ColorDrawable(0x00000000));
		accountList.setAdapter(adapter);
		accountList.setOnItemClickListener(new TiXianPItemClickListener(this));
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Saved before setContentView discards the old input view.
		savedPhone = phoneInput.getText().toString().trim();
		setContentView(ResourceIds.getLayoutId(this, "vj_activity_tixianp"));

		initView();
		setupViews();
		// The list is rebuilt only once the amounts have loaded, and the previous index is
		// reselected so that selectedValue survives the change.
		if (accountItems != null) {
			setupList();
			selectItem(selectedIndex);
		}
	}
}
