/*
 * Checks the form before calling submitWithdraw(account, username). Nothing happens without a
 * selectedValue. An empty trimmed username or account shows a toast and stops. Otherwise the
 * balance must cover the chosen amount.
 */
package com.dalrozo.vj.activity;

import android.text.TextUtils;
import android.view.View;

class TiXianAConfirmListener implements View.OnClickListener {
    final TiXianAActivity activity;

    TiXianAConfirmListener(TiXianAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(activity.selectedValue)) {
            String username = activity.usernameInput.getText().toString().trim();
            String account = activity.accountInput.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                activity.showToast(activity, "\u6536\u6b3e\u4eba\u4e0d\u80fd\u4e3a\u7a7a");
            } else {
                if (TextUtils.isEmpty(account)) {
                    activity.showToast(activity, "\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    Double d = Double.parseDouble(activity.cashAmount);
                    // selectedValue is divided by 100 before the comparison: "500" becomes 5.0, so
                    // a cashAmount of "4.99" is refused and "5" passes, since the test is strict
                    // less-than.
                    Double d1 = Double.parseDouble(activity.selectedValue) / Double.valueOf(100.0D);
                    if (d.doubleValue() < d1.doubleValue())
                        activity.showToast(activity, "\u4f59\u989d\u4e0d\u8db3");
                    else
                        activity.submitWithdraw(account, username);
                }
            }
        }
    }
}
