/*
 * Opens MyincomeActivity on click, except while the blurred guide panel is showing, when the click
 * does nothing.
 */
package com.dalrozo.vj.activity;

import android.content.Intent;
import android.view.View;

class QdiIncomeListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiIncomeListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.showBlurBg) {
            Intent intent = new Intent(activity, MyincomeActivity.class);
            activity.startActivity(intent);
        }
    }
}
