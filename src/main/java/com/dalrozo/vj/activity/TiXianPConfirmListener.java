/*
 * Checks the phone field and balance before calling submitWithdraw(phone). An empty trimmed phone,
 * or a balance below the chosen amount, shows a toast and stops.
 */
package com.dalrozo.vj.activity;

import android.text.TextUtils;
import android.view.View;

class TiXianPConfirmListener implements View.OnClickListener {
    final TiXianPActivity activity;

    TiXianPConfirmListener(TiXianPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With an empty or null selectedValue, the click does nothing and shows no toast.
        if (!TextUtils.isEmpty(activity.selectedValue)) {
            String phone = activity.phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                activity.showToast(activity, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            } else {
                Double d = Double.parseDouble(activity.cashAmount);
                // The amount is selectedValue divided by 100: "1000" gives 10.0, so cashAmount
                // "9.5" is refused and "10" is accepted.
                Double d1 = Double.parseDouble(activity.selectedValue) / Double.valueOf(100.0D);
                if (d.doubleValue() < d1.doubleValue()) {
                    activity.showToast(activity, "\u4f59\u989d\u4e0d\u8db3");
                    return;
                }
                activity.submitWithdraw(phone);
            }
        }
    }
}
