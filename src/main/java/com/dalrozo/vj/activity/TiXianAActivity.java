/*
 * Withdrawal screen for type "2": it loads the selectable amounts, lets the user pick one, and
 * submits it with a typed name and account. The separate listener and callback classes work
 * through the package-visible fields and final methods: accountItems, selectItem, setupList,
 * submitWithdraw and showToast. setupList and selectItem can only run once accountItems holds the
 * loaded list. A configuration change keeps the typed text and the chosen amount.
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

public class TiXianAActivity extends BaseActivity {
	private RelativeLayout backLayout;
    private TextView titleText, submitText;
	private AccountListView accountList;
    private AccountAdapter adapter;
	EditText usernameInput, accountInput;

	private ApiClient withdrawApi;

    ArrayList<AccountItem> accountItems;
    String selectedValue;
	/**
	 * These start empty, so the first setupViews clears the inputs. onConfigurationChanged fills
	 * them before re-inflating so the new inputs get the typed text back.
	 */
	private String savedUsername="", savedAccount="";

	String cashAmount;
	private int selectedIndex = 0;

	/**
	 * accountItems must be loaded and index must be in range. The chosen item's amount string
	 * becomes selectedValue, which submitWithdraw sends. The index is kept so that a configuration
	 * change can restore the same choice.
	 */
	final void selectItem(int index) {
        selectedValue = accountItems.get(index).getAmount();
		adapter.setSelectedPosition(index);
		selectedIndex = index;
    }

	final void showToast(Context context, String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	final void submitWithdraw(String userName, String account){
		// The name and account fill the last two of the four text slots after the amount. The
		// other withdrawal screens put their input in other slots and leave these blank.
		withdrawApi.submitWithdraw(this, "2", selectedValue, "", "", userName, account, new TiXianARechargeCallback(this));
	}

	@Override
	public int getLayoutId() {
		return ResourceIds.getLayoutId(this, "vj_activity_tixianz");
	}

	@Override
	public void initView() {
        titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
        usernameInput = (EditText) findViewById(ResourceIds.getViewId(this, "username"));
        accountInput = (EditText) findViewById(ResourceIds.getViewId(this, "account"));
        submitText = (TextView) findViewById(ResourceIds.getViewId(this, "submit"));
        accountList = (AccountListView) findViewById(ResourceIds.getViewId(this, "recyclerview"));
        backLayout = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "back"));
	}
	
	@Override
	public void initData() {
		withdrawApi = new ApiClient();

		cashAmount = getIntent().getStringExtra("curcash");

		loadData();
		setupViews();
	}
	
	private void setupViews(){
		titleText.setText("支付宝");

		usernameInput.setText(savedUsername);
		accountInput.setText(savedAccount);

		submitText.setOnClickListener(new TiXianAConfirmListener(this));
        backLayout.setOnClickListener(new TiXianACloseListener(this));
	}
	
	private void loadData(){
		showLoading();
		withdrawApi.fetchCartical(this, "2", new TiXianAListCallback(this));
     }

    final void setupList() {
        adapter = new AccountAdapter(this, accountItems);
        // A fully transparent selector hides the list's own press highlight, so the adapter's
        // selected position is the only visible mark.
        accountList.setSelector(new ColorDrawable(0x00000000));
        accountList.setAdapter(adapter);
        accountList.setOnItemClickListener(new TiXianAItemClickListener(this));
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Read before setContentView discards the old EditTexts, so the typed text survives the
		// re-inflation.
		savedUsername = usernameInput.getText().toString().trim();
		savedAccount = accountInput.getText().toString().trim();

		setContentView(ResourceIds.getLayoutId(this, "vj_activity_tixianz"));

		initView();
		setupViews();
		// The list is rebuilt only if the amounts have already arrived. Reselecting the old index
		// restores both the highlight and selectedValue.
		if (accountItems != null) {
			setupList();
			selectItem(selectedIndex);
		}
	}

}
