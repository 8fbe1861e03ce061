/*
 * Flips sharetipSelectOk on click, drawing the image for the new state first: a ticked box shows
 * vj_select_no and then becomes false. The flag only reaches the stored first-share preference
 * when a listener closes the tip panel.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.ResourceIds;

class QdiToggleYListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiToggleYListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.sharetipSelectOk) {
            activity.sharetipSelectImg.setImageDrawable(activity.getResources()
                    .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_no")));
        } else {
            activity.sharetipSelectImg.setImageDrawable(activity.getResources()
                    .getDrawable(ResourceIds.getDrawableId(activity, "vj_select_ok")));
        }
        activity.sharetipSelectOk = (!activity.sharetipSelectOk);
    }
}
