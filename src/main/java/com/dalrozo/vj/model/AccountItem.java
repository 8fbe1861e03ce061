package com.dalrozo.vj.model;

import org.json.JSONObject;

/**
 * One withdraw option: its label and its amount in hundredths of the balance's unit (sent as wit_money).
 */
public class AccountItem {
	private String name;
	private String amount;

	public void parse(JSONObject json) {
		name = json.optString("name");
		amount = json.optString("amount");
	}

	public String getName() {
		return name;
	}

	public String getAmount() {
		return amount;
	}
}
