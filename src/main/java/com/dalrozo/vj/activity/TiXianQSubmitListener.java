package com.dalrozo.vj.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * Checks QQ-coin withdraw input: selection, then QQ number, then balance. Only the first problem is reported.
 */
class TiXianQSubmitListener implements View.OnClickListener {
    final TiXianQActivity activity;

    TiXianQSubmitListener(TiXianQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(activity.selectedValue)) {
            String qq = activity.qqInput.getText().toString().trim();
            if (TextUtils.isEmpty(qq)) {
                activity.showToast(activity, "QQ号不能为空");
            } else {
                // selectedValue is in hundredths of cashAmount.
                double cash = Double.parseDouble(activity.cashAmount);
                if (cash < Double.parseDouble(activity.selectedValue) / 100.0D) {
                    activity.showToast(activity, "余额不足");
                    return;
                }
                activity.submitWithdraw(qq);
            }
        }
    }
}
