/*
 * Flips the guide panel's selectOk tick on click. The image is set for the state after the flip,
 * so a ticked box shows vj_select_no and selectOk then becomes false. The preference is written
 * only when the panel is closed by a panel listener.
 */
package com.dalrozo.vj.activity;

import android.view.View;

import com.dalrozo.vj.utils.ResourceIds;

class QdiToggleXListener implements View.OnClickListener {
    final QdiActivity activity;

    QdiToggleXListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectOk) {
            activity.selectImg.setImageDrawable(
                    activity.getResources().getDrawable(ResourceIds.getDrawableId(activity, "vj_select_no")));
        } else {
            activity.selectImg.setImageDrawable(
                    activity.getResources().getDrawable(ResourceIds.getDrawableId(activity, "vj_select_ok")));
        }
        activity.selectOk = (!activity.selectOk);
    }
}
