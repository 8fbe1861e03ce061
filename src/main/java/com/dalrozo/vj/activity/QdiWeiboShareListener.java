/*
 * Shares currentShare through the "sinaweibo" channel on click when canShareToWeibo allows it.
 * Unlike wall and friend sharing, there is no tip panel and no hideBottom call.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class QdiWeiboShareListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiWeiboShareListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentShare.canShareToWeibo()) {
            activity.shareWithChannel(activity.currentShare, "sinaweibo");
        }
    }
}
