/*
 * Builds TiXianPActivity.accountItems from a list reply. Loading is hidden on every outcome. Only
 * a "1" result parses the data array into fresh AccountItem objects, takes the first item's amount
 * as selectedValue, and calls setupList. Error and fail change nothing else.
 */
package com.dalrozo.vj.activity;

import java.util.ArrayList;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.model.AccountItem;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;

import org.json.JSONArray;
import org.json.JSONObject;

class TiXianPListCallback extends ApiCallback<JSONObject> {
    final TiXianPActivity activity;

    TiXianPListCallback(TiXianPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error, String message) {
        activity.hideLoading();
    }

    @Override
    public void onFail(String code, String message) {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(JSONObject response, boolean fromCache) {
        activity.hideLoading();
        if ("1".equals(response.optString("result"))) {
            try {
                JSONArray json = response.optJSONArray("data");
                // The list is replaced before parsing, so a failure partway through never mixes
                // old and new items.
                activity.accountItems = new ArrayList<AccountItem>();
                for (int i = 0; i < json.length(); i++) {
                    AccountItem accountItem = new AccountItem();
                    accountItem.parse(json.optJSONObject(i));
                    activity.accountItems.add(accountItem);
                }
                // An empty data array makes get(0) throw, and a missing one throws in the loop.
                // Either way the catch sets accountItems to null, selectedValue keeps its old
                // value, and setupList is still called.
                activity.selectedValue = activity.accountItems.get(0).getAmount();
            } catch (Exception e) {
                activity.accountItems = null;
                e.printStackTrace();
            }
            activity.setupList();
        }
    }
}
