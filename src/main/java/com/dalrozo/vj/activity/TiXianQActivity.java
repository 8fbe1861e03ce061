/*
 * Withdrawal screen for type "1": it loads the available amounts and lets the user pick one. It
 * shows the chosen amount's cost in yuan and submits it with the number typed into qqInput. The
 * separate listener and callback classes work through the package-visible fields and final
 * methods, and setupList and selectItem need the amounts loaded first. A configuration change
 * keeps the typed number and the chosen amount.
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

public class TiXianQActivity extends BaseActivity {
	private RelativeLayout backLayout;
    private TextView titleText, submitText;
    TextView displayText;
	private AccountListView accountList;
	private AccountAdapter adapter;
	EditText qqInput;
	
	private ApiClient withdrawApi;

	ArrayList<AccountItem> accountItems;
    String selectedValue;
	/**
	 * Null until the first configuration change; a TextView treats setText(null) as empty text, so
	 * the input starts blank.
	 */
	private String savedQq;

	String cashAmount;
	private int selectedIndex = 0;

	/**
	 * Requires accountItems to be loaded and index to be in range. Also shows the cost in yuan
	 * (the amount is in hundredths), e.g. amount 100 gives "需消费：1.0元". The index is kept for
	 * restoring after a configuration change.
	 */
	final void selectItem(int index) {
        selectedValue = accountItems.get(index).getAmount();
		adapter.setSelectedPosition(index);
		// A non-numeric amount throws NumberFormatException here, so the list data must hold plain
		// numbers.
		displayText.setText("需消费：" + Double.parseDouble(selectedValue) / 100.0D + "元");
		selectedIndex = index;
    }

	final void showToast(Context context, String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	final void submitWithdraw(String qq){
		// The qq value goes in the second of the four text slots after the amount, and the others
		// stay blank.
		withdrawApi.submitWithdraw(this, "1", selectedValue, "", qq, "", "", new TiXianQSubmitCallback(this));
	}

	@Override
	public int getLayoutId() {
		return ResourceIds.getLayoutId(this, "vj_activity_tixianq");
	}

	@Override
	public void initView() {
        titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
        qqInput = (EditText) findViewById(ResourceIds.getViewId(this, "qq"));
        submitText = (TextView) findViewById(ResourceIds.getViewId(this, "submit"));
        accountList = (AccountListView) findViewById(ResourceIds.getViewId(this, "recyclerview"));
        displayText = (TextView) findViewById(ResourceIds.getViewId(this, "display"));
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
		titleText.setText("QQ币");

        qqInput.setText(savedQq);

		submitText.setOnClickListener(new TiXianQSubmitListener(this));
        backLayout.setOnClickListener(new TiXianQBackListener(this));
	}
	
	private void loadData(){
		showLoading();
		withdrawApi.fetchCartical(this, "1", new TiXianQLoadCallback(this));
	}

	final void setupList() {
		adapter = new AccountAdapter(this, accountItems);
		accountList.setAdapter(adapter);
		// The transparent selector leaves the adapter's selected position as the only visible
		// selection mark.
		accountList.setSelector(new ColorDrawable(0x00000000));
		accountList.setOnItemClickListener(new TiXianQItemClickListener(this));
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Saved before setContentView discards the old input view.
		savedQq = qqInput.getText().toString().trim();

		setContentView(ResourceIds.getLayoutId(this, "vj_activity_tixianq"));

		initView();
		setupViews();
		// The list is rebuilt only once the amounts have loaded. selectItem then restores
		// selectedValue and the cost text for the previous index.
		if (accountItems != null) {
			setupList();
			selectItem(selectedIndex);
			displayText.setText("需消费：" + Double.parseDouble(accountItems.get(selectedIndex).getAmount()) / 100.0D + "元");
		}
	}
}
