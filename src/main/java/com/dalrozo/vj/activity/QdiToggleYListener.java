package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.ResourceIds;

/**
 * Flips shareTipNoRemind. The icon is picked before the flip, so it shows the new value: true
 * becomes "vj_select_no".
 */
class QdiToggleYListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiToggleYListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.shareTipNoRemind) {
            activity.shareTipCheckView.setImageDrawable(activity.getResources()
                    .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_no")));
        } else {
            activity.shareTipCheckView.setImageDrawable(activity.getResources()
                    .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_ok")));
        }
        activity.shareTipNoRemind = (!activity.shareTipNoRemind);
    }
}
